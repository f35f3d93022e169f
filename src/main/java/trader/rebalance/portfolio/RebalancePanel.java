package trader.rebalance.portfolio;

import jalrotor.AccountSelector;

/**
 * The rebalance panel as its hooks see it: refreshed on a change, and the account chosen in it.
 */
public interface RebalancePanel {
    void refresh();

    AccountSelector getAccountModel();
}
