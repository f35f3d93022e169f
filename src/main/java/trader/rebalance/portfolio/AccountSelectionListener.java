/*
 * Account-data listener for one RebalanceTable. When an account entry reports it is loaded, it
 * registers the table's data listener with the shared settings source; refresh events do nothing.
 */
package trader.rebalance.portfolio;

import jalrotor.AccountEntry;

import trader.common.data.AccountDataListener;

class AccountSelectionListener implements AccountDataListener {
    final RebalanceTable owner;

    AccountSelectionListener(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void onRefresh() {
    }

    public void onAccountChanged(AccountEntry entry) {
        if (entry.isLoaded())
            RebalanceTable.getSettingsSource().addDataListener(RebalanceTable.getDataListener(owner));
    }
}
