/*
 * Singleton column that displays nothing (null display, sentinel cell value) but supplies row
 * values: a cash row's cash, a model row's value through a shared PositionValueColumn, otherwise
 * Double.MAX_VALUE.
 */
package jcolumn.portfolio;

import jclient.CashRow;
import jclient.OrderRow;
import jclient.SummaryRow;

import jcolumn.SectionPositionColumn;

public class ModelCashBalance extends SectionPositionColumn
{
    public static final ModelCashBalance instance = new ModelCashBalance();
    public static final PositionValueColumn valueColumn = new PositionValueColumn();

    @Override
    protected double getCellValue(SummaryRow row)
    {
        return Double.MAX_VALUE;
    }

    @Override
    public Object getDisplayValue(OrderRow row)
    {
        return null;
    }

    private ModelCashBalance()
    {
        super(-1, -1);
    }

    @Override
    protected double getRowValue(OrderRow row)
    {
        if ((row instanceof CashRow)) {
            return ((CashRow)row).getCash();
        }
        if (row.isModel()) {
            // Model rows borrow the position-value column's number.
            return valueColumn.valueOf(row, true);
        }
        return Double.MAX_VALUE;
    }
}
