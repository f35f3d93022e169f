/*
 * Updates the window's controls on the UI thread after each account update.
 */
package trader.rebalance;

class ResetTask implements Runnable {

    final AccountUpdateListener listener;

    ResetTask(AccountUpdateListener listener) {
        this.listener = listener;
    }

    public void run() {
        RebalanceWindow.updateControlsStatic(listener.window);
    }
}
