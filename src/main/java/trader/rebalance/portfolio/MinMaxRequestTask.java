/*
 * Delayed task that, when run, calls requestMinMax on the session's account service with the
 * current account's id and the table's model provider. It does so only if the session features
 * support min/max and the account is an advisor account.
 */
package trader.rebalance.portfolio;

import jalrotor.def.AccountSpec;

import jtable.row.SessionContext;

import jutils.Logger;
import jutils.thread.DelayedTask;

class MinMaxRequestTask extends DelayedTask {
    public void run() {
        AccountSpec accountspec = SessionContext.current().getAccountSpec();
        if (!SessionContext.current().getFeatures().supportsMinMax()) return;
        if (accountspec.isAdvisor()) {
            SessionContext.current().getAccountService().requestMinMax(accountspec.getId(), RebalanceTable.getModelProvider(owner));
            Logger.debug("Requesting minmax account %s", new Object[]{accountspec});
        }
    }

    MinMaxRequestTask(RebalanceTable rebalancetable, int i) {
        super(i);
        owner = rebalancetable;
    }

    final RebalanceTable owner;
}
