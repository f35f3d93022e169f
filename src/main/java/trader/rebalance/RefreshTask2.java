/*
 * Queued when a request ends; it updates which activity parts the listener's window shows.
 */
package trader.rebalance;

class RefreshTask2 implements Runnable {

    final AccountUpdateListener listener;

    RefreshTask2(AccountUpdateListener listener) {
        this.listener = listener;
    }

    public void run() {
        RebalanceWindow.updateActivityVisibilityStatic(listener.window);
    }
}
