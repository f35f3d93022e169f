package trader.rebalance.portfolio;

import javax.swing.JPanel;

import trader.rebalance.RebalanceProfile;

/**
 * The panel the rebalance table is shown in; the table reaches its window's profile through it.
 */
public abstract class rebalancesummary extends JPanel {

    public abstract RebalanceProfile profile();
}
