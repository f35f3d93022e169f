/*
 * Contract listener that can also receive plain text.
 */
package trader.common.data;

public interface StringListener extends ContractListener {
    void handleString(String text);
}
