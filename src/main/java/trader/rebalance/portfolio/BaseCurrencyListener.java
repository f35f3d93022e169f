/*
 * Feeds account-data events into a RebalanceTable. A refresh resets the table's percentages. An
 * account change does work only while the rebalance content is active: it adds the entry's symbol
 * if a base currency is known, else logs an error, then refreshes stale rows.
 */
package trader.rebalance.portfolio;

import jalrotor.AccountEntry;

import jutils.Logger;

import trader.common.data.AccountDataListener;

class BaseCurrencyListener implements AccountDataListener {
    final RebalanceTable owner;

    BaseCurrencyListener(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void onRefresh() {
        RebalanceTable.runResetPercents(owner);
    }

    public void onAccountChanged(AccountEntry entry) {
        if (RebalanceTable.getRebalanceContentOf(owner).isActive()) {
            if (RebalanceTable.getSettingsSource().hasBaseCurrency())
                owner.addSymbol(entry.getSymbol(), false);
            else
                Logger.error("trying to add [" + entry.getSymbol() + "], but don't have base currency ");
            owner.refreshStaleRows();
            // The base currency is checked again after the row work, and the DeferredRefreshTask
            // that re-adds model rows is queued only when it is known at this point.
            if (RebalanceTable.getSettingsSource().hasBaseCurrency())
                Logger.runLater(new DeferredRefreshTask(this));
        }
    }
}
