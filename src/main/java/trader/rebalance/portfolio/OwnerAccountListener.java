/*
 * Account-change listener that defers handling of a new account to an AccountUpdateTask.
 */
package trader.rebalance.portfolio;

import jalrotor.AccountChangeAdapter;
import jalrotor.AccountInfo;

import jutils.Logger;

class OwnerAccountListener extends AccountChangeAdapter {
    final PortfolioPanel panel;

    OwnerAccountListener(PortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accountChanged(AccountInfo currentAccount) {
        // The work is queued through Logger.invokeLater instead of running on the notifying
        // thread.
        Logger.invokeLater(new AccountUpdateTask(this, currentAccount));
    }
}
