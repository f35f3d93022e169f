package trader.rebalance.portfolio;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderRow;

/**
 * Shows beside the table the positions with the largest current weights.
 */
class SummaryRefresh implements Runnable {

    private final RebalanceTable table;

    SummaryRefresh(RebalanceTable table) {
        this.table = table;
    }

    public void run() {
        List items = new ArrayList();
        for (int ix = 0; ix < table.getRowCount(); ix++) {
            OrderRow row = table.rowAt(ix);
            if (row instanceof ContractRow) {
                ContractRow contractRow = (ContractRow) row;
                double pct = contractRow.currentPercent();
                if (pct != Double.MAX_VALUE && contractRow.symbol() != null) {
                    items.add(new WeightEntry(contractRow.symbol(), pct));
                }
            }
        }
        rebalancesummary holder = RebalanceTable.getOwner(table);
        if (holder instanceof PortfolioPanel) {
            ((PortfolioPanel) holder).setSummary(new TopWeightsSummary(items).summaryHtml());
        }
    }
}
