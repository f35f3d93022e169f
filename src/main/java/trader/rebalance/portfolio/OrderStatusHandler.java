package trader.rebalance.portfolio;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.OrderRow;

import jutils.Logger;

import trader.common.data.ContractCallback;
import trader.common.data.table.ConidMatcher;

/**
 * Adds the row of a contract once its details came: with the target percent given for it, else
 * with the percent of the account's model.
 */
class OrderStatusHandler implements ContractCallback {

    private final RebalanceTable table;
    private double percent = Double.MAX_VALUE;

    OrderStatusHandler(RebalanceTable table) {
        this.table = table;
    }

    void setPercent(double percent) {
        this.percent = percent;
    }

    /** Asks for the details of the contract. */
    void request(Contract2 contract) {
        RebalanceTable.session().contracts().request(contract.conid(), contract.secType(), this);
    }

    public void onContract(ErrorCodes contract) {
        double target = percent != Double.MAX_VALUE ? percent : RebalanceTable.modelPercentFor(table, contract.getSymbol());
        percent = Double.MAX_VALUE;
        OrderRow row = table.getRowByIndex(new ConidMatcher(contract.conid()));
        if (row instanceof ContractRow) {
            ((ContractRow) row).setRebalancePercent(target, true);
            return;
        }
        table.addRow(new ContractPositionRow(table, contract, target));
        table.fireTableDataChanged();
    }

    public void onRejected(String reason) {
        Logger.warn("rebalance: " + reason);
    }
}
