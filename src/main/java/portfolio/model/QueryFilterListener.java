/*
 * Forwards every query-filter change to SelectContractsPage.applyFilter for its page; the event
 * itself is not inspected.
 */
package portfolio.model;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

class QueryFilterListener implements FilterListener {
    final SelectContractsPage panel;
    
    QueryFilterListener(final SelectContractsPage panel) {
        this.panel = panel;
    }
    
    @Override
    public void filterChanged(final FilterEvent event) {
        SelectContractsPage.applyFilter(this.panel);
    }
}
