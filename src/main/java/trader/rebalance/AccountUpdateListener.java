/*
 * Turns account events into work on one rebalance window: each update queues a control reset, and
 * a request end queues a startup pass and then an activity visibility update.
 */
package trader.rebalance;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountUpdate;

import jfix.FixEndMessage;

import jutils.Logger;

class AccountUpdateListener extends AccountListenerAdapter {

    final RebalanceWindow window;

    AccountUpdateListener(RebalanceWindow window) {
        this.window = window;
    }

    @Override
    public void onAccountUpdate(AccountUpdate account) {
        // The account list is refreshed only once the rollover combo exists; the reset is queued
        // either way.
        if (RebalanceWindow.getRolloverCombo(window) != null) {
            RebalanceWindow.refreshAccountsStatic(window);
        }
        Logger.runOnUi(new ResetTask(this));
    }

    @Override
    public void onRequestEnd(FixEndMessage event) {
        Logger.runOnUi(new StartupTask(this));
        Logger.runLater(new RefreshTask2(this));
    }
}
