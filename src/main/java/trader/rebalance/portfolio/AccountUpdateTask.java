package trader.rebalance.portfolio;

import jalrotor.AccountInfo;

/**
 * Loads the rows of the account that became current.
 */
class AccountUpdateTask implements Runnable {
    final OwnerAccountListener listener;
    final AccountInfo account;

    AccountUpdateTask(OwnerAccountListener listener, AccountInfo account) {
        this.listener = listener;
        this.account = account;
    }

    public void run() {
        listener.panel.reset();
    }
}
