/*
 * String listener variant that adds no members and serves as a separate type.
 */
package trader.common.data;

public interface StringEventListener extends StringListener {
}
