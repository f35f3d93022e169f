/*
 * Swing change listener that forwards every state change, whatever the event, to
 * RebalanceTable.runOnConfigChanged for the owning table.
 */
package trader.rebalance.portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PortfolioChangeListener implements ChangeListener {
    final RebalanceTable owner;

    PortfolioChangeListener(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void stateChanged(ChangeEvent changeevent) {
        RebalanceTable.runOnConfigChanged(owner);
    }
}
