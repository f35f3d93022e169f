/*
 * Callback invoked when a lookup produced no contracts at all.
 */
package trader.common.data;

public interface EmptyResponseListener {
    void onEmptyRepsonse();
}
