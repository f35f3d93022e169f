package trader.rebalance.portfolio;

import javax.swing.JPanel;

import trader.rebalance.RebalanceProfile;

/**
 * The panel the rebalance table is shown in; the table reaches its window's profile through it.
 */
public abstract class rebalancesummary extends JPanel {

    public abstract RebalanceProfile profile();

    /** The controls of the panel are the panel itself. */
    public rebalancesummary getControls() {
        return this;
    }

    /** While quotes come, new targets are not applied from the panel. */
    public void setApplyEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
