package trader.rebalance;

import jalrotor.AccountObserver;

/**
 * The rebalance window's observer of the accounts: an update refreshes its accounts and
 * controls, the end of a request starts it again.
 */
class AccountChangeHandler extends AccountUpdateListener implements AccountObserver {

    AccountChangeHandler(RebalanceWindow window) {
        super(window);
    }
}
