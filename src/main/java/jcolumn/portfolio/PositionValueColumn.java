package jcolumn.portfolio;


import jclient.ErrorCodes;
import jclient.NumericColumn;
import jclient.OrderRow;

import jcolumn.AbstractPositionColumn;
import jcolumn.Column;
import jcolumn.ColumnControl;

/**
 * Column showing the market value of a row's position.
 */
public class PositionValueColumn extends Column implements NumericColumn {

    public static final int ID = 43;

    public PositionValueColumn() {
        super(ID);
        setTitle("Market Value");
    }

    /**
     * The session account's position in the row's contract times its last price (its average cost
     * while no price came) and its multiplier, in the contract's currency; Double.MAX_VALUE without a position.
     */
    public static double positionValue(OrderRow row) {
        ErrorCodes contract = row.getContract();
        if (contract == null || !contract.getPosition().hasPosition()) {
            return Double.MAX_VALUE;
        }
        return ColumnControl.PortfolioTotals.marketValue(contract.getPosition(), contract.marketData().getLast(), contract.getMultiplier());
    }

    public double valueOf(OrderRow row, boolean dirty) {
        return positionValue(row);
    }

    @Override
    public Object valueOf(Object row) {
        return row instanceof OrderRow ? AbstractPositionColumn.format(positionValue((OrderRow) row)) : null;
    }
}
