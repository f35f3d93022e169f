package trader.rebalance.portfolio;

import jtable.row.SessionContext;

/**
 * An empty row of the rebalance table: a place a new row can be typed into, taken by the next
 * row added.
 */
class RowQuery extends EmptyRebalanceRow {

    RowQuery() {
        super(SessionContext.current());
    }
}
