/*
 * Queued when an account request ends. It resets the window's accounts, models and buttons in that
 * order, then refreshes the portfolio view.
 */
package trader.rebalance;

class StartupTask implements Runnable {

    final AccountUpdateListener listener;

    StartupTask(AccountUpdateListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.window.resetAccounts();
        listener.window.resetModels();
        listener.window.resetButtons();
        listener.window.getProfile().getPortfolio().refreshView();
    }
}
