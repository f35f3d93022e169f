/*
 * Callback through which CloseTracker hands out the current close price.
 */
package jclient.closeprice;

public interface CloseListener {
    void onClose(double d);
}
