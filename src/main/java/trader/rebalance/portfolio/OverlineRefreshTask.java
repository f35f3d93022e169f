/*
 * Task that re-evaluates the market-data overline for the table row matching a record's contract.
 * It is queued from PortfolioTable.onAccessLevelChanged.
 */
package trader.rebalance.portfolio;

import jclient.DataRecord;
import jclient.ErrorCodes;
import jclient.MarketDataRecord;
import jclient.OrderRow;

import trader.common.data.table.ContractMatcher;

class OverlineRefreshTask implements Runnable {
    final DataRecord row;

    final PortfolioTable table;

    OverlineRefreshTask(PortfolioTable table, DataRecord row) {
        this.table = table;
        this.row = row;
    }

    public void run() {
        // The record must be a MarketDataRecord; anything else fails the cast.
        ErrorCodes contract = ((MarketDataRecord) row).getErrorCodes();
        // If the contract is not in the model, nothing happens, so the row lookup below runs only
        // when a match exists.
        if (table.model().containsContract(contract)) {
            final int rowToRefresh = table.model().findRow(
                    new ContractMatcher(contract));

            OrderRow refreshRow = table.model()
                    .getDataRow(rowToRefresh);

            table.processOverlineChange(refreshRow);
        }
    }
}
