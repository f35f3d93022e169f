/*
 * Receives a map from the model source and stores it as the table's quote map. A repeat of the
 * same map instance returns at once.
 */
package trader.rebalance.portfolio;

import java.util.Map;

import jalrotor.models.ModelListener;

import jtable.row.SessionContext;

class PortfolioMapListener implements ModelListener {
    final RebalanceTable owner;

    PortfolioMapListener(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void handle(Map map) {
        if (map == RebalanceTable.getQuoteMap(owner)) {
            return;
        }
        RebalanceTable.setQuoteMap(owner, map);
        boolean unavailable = false;
        // Quotes are flagged unavailable only for an advisor account that received a null map;
        // every other case clears the flag.
        if (SessionContext.current().getAccountSpec().isAdvisor()) {
            unavailable = map == null;
        }
        RebalanceTable.setQuotesUnavailable(owner, unavailable);
        // A non-empty map disables the Apply control, and the table is redrawn in every case that
        // gets this far.
        if (map != null && !map.isEmpty())
            RebalanceTable.getOwner(owner).getControls().setApplyEnabled(false);
        owner.fireTableDataChanged();
    }

    public void execute(Object o) {
        handle((Map) o);
    }
}
