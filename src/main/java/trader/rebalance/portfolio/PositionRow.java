package trader.rebalance.portfolio;

import jclient.ErrorCodes;

/**
 * A row of the rebalance table for the cash of a currency, or the total cash: a percent row, whose
 * order percent can be given it from the other rows.
 */
class PositionRow extends TargetRow implements PercentRow {

    PositionRow(RebalanceTable table, String symbol, ErrorCodes contract, double target) {
        super(table, symbol, contract, target);
    }
}
