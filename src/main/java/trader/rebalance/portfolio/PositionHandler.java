package trader.rebalance.portfolio;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.data.ContractCallback;

/**
 * Adds the row of a currency once its pair against the base currency was found.
 */
class PositionHandler implements ContractCallback {

    private final RebalanceTable table;

    PositionHandler(RebalanceTable table) {
        this.table = table;
    }

    public void onContract(ErrorCodes contract) {
        String symbol = contract.getSymbol();
        if (table.findRow(new RowKeyMatcher(symbol)) != -1) {
            return;
        }
        table.addRow(new PositionRow(table, symbol, contract, RebalanceTable.modelPercentFor(table, symbol)));
        table.fireTableDataChanged();
    }

    public void onRejected(String reason) {
        Logger.warn("rebalance: " + reason);
    }
}
