package pelbetec;

import trader.rebalance.portfolio.RebalanceRow;

/**
 * A row a hotkey places orders for.
 */
public class OrderPlacer {

    private final RebalanceRow row;

    public OrderPlacer(RebalanceRow row) {
        this.row = row;
    }

    public RebalanceRow getRow() {
        return row;
    }

    public static RebalanceRow[] rows(OrderPlacer[] placers) {
        RebalanceRow[] rows = new RebalanceRow[placers.length];
        for (int i = 0; i < placers.length; i++) {
            rows[i] = placers[i].getRow();
        }
        return rows;
    }
}
