/*
 * Keeps a three-slot array per account for the account view of a portfolio page. setQuantity fills
 * the arrays, and the value, percent and total queries read them back. setQuantity pushes a
 * quantity down to editable child rows, then stores values only for accounts whose parent is not a
 * group. getValue walks the row tree: a selectable account row is the session total minus the
 * models root row, rows with children sum their children's known values, and leaves read the
 * stored array or fall back to the market value column. Double.MAX_VALUE marks a value that is not
 * known.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.OrderRow;
import jclient.PortfolioRow;
import jclient.Metric2;

import jcolumn.portfolio.AccountTotalValueColumn;

import jtable.row.RowUtils;

import portfolio.Portfolio;

/** The model for the accounts */
class AccountPageModel extends PortfolioPageModel
{
    /**
     * Column read in setQuantity as the factor multiplied with the new quantity to get the stored
     * value.
     */
    public static final Metric2 totalValueColumn = new AccountTotalValueColumn();

    /**
     * Slots of each array in valuesByAccount: slot 0 holds the quantity last set, slot 1 the row's
     * market value at that time, slot 2 the computed value.
     */
    private static final int INDEX_PRICE = 0;

    private static final int INDEX_COST = 1;

    private static final int INDEX_VALUE = 2;

    /**
     * Returned by getValues for accounts under a group that have no stored entry, so every slot
     * reads as unknown.
     */
    private static final double[] UNKNOWN_VALUES = new double[] { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };

    /**
     * Raw map from AccountSpec to a double[3]; entries are created only in setQuantity and are not
     * removed in this class.
     */
    private Map valuesByAccount = new HashMap();

    @Override
    public double getAccountValue(AccountSpec aAccount)
    {
        // Closed accounts count as 0. Open accounts give value minus cost, or Double.MAX_VALUE
        // when setQuantity has stored nothing for them; e.g. value 120 and cost 100 give 20.
        if (!aAccount.isClosed())
        {
            double[] aRow = (double[]) valuesByAccount.get(aAccount);

            if (aRow != null)
                return aRow[INDEX_VALUE] - aRow[INDEX_COST];
            return Double.MAX_VALUE;
        }
        return 0;
    }

    @Override
    public double getTotalValue()
    {
        double aTotal = 0;

        // Returns 0 when no entries exist; each counted entry adds value minus cost, e.g. (value
        // 50, cost 40) and (value 30, cost 35) total 5.
        Iterator aRows = valuesByAccount.entrySet().iterator();

        while (true)
        {
            if (aRows.hasNext())
            {
                Map.Entry aRow = (Map.Entry) aRows.next();
                // Only accounts whose parent is not a group count toward the total.
                if (!((AccountSpec) aRow.getKey()).getParent().isGroup())
                {
                    {
                        double[] aRowValues = (double[]) aRow.getValue();
                        aTotal += aRowValues[INDEX_VALUE] - aRowValues[INDEX_COST];
                    }
                }
            }
            else

                break;
        }
        return aTotal;
    }

    public Set getAccounts()
    {
        return valuesByAccount.keySet();
    }

    @Override
    public double getPercentOfTotal(PortfolioRow aRow)
    {
        // Selectable account rows and the models root row are both their getValue share of the
        // session total, in percent; e.g. 2500 of 10000 gives 25.
        boolean isRootRow = PortfolioPageModel.isAccountRowSelectable(aRow);

        if (isRootRow)
        {
            return (getValue(aRow) / PortfolioPageModel.getApp().getTradingSession().getTotalValue() * 100);
        }
        isRootRow = PortfolioPageModel.isModelsRootRow(aRow);

        if (isRootRow)
        {
            return (getValue(aRow) / PortfolioPageModel.getApp().getTradingSession().getTotalValue() * 100);
        }
        boolean isModelRow = aRow.getRowType().hasChildren();

        if (isModelRow)
        {
            // Rows with children report the percentage of their first child.
            return getPercentOfTotal((PortfolioRow) RowUtils.getChildren(aRow).get(0));
        }
        // Leaf rows return slot 0 of their array, which is Double.MAX_VALUE for unstored accounts,
        // both group children and others.
        return getValues(aRow)[INDEX_PRICE];
    }

    @Override
    public double getValue(PortfolioRow aRow)
    {
        // A null row, or a row without a type, is unknown and yields Double.MAX_VALUE.
        if (aRow != null && aRow.getRowType() != null)
        {
            boolean isRootRow = PortfolioPageModel.isAccountRowSelectable(aRow);

            if (isRootRow)
            {
                // The models root row is found by key in the same table and subtracted from the
                // session total; e.g. total 10000 minus models 7000 gives 3000.
                aRow = (PortfolioRow) aRow.getTable().getRows().find("Models Root Row");
                return PortfolioPageModel.getApp().getTradingSession().getTotalValue() - getValue(aRow);
            }
            boolean isModelRow = aRow.getRowType().hasChildren();

            if (isModelRow)
            {
                // Sums the values of PortfolioRow children and skips unknown ones, so children
                // worth 100, MAX_VALUE and 50 give 150; children of other types are ignored.
                double aSum = 0;

                Iterator aColumns = RowUtils.getChildren(aRow).iterator();

                while (aColumns.hasNext())
                {
                    OrderRow aColumn = (OrderRow) aColumns.next();

                    if (aColumn instanceof PortfolioRow)
                    {
                        double aValue = getValue((PortfolioRow) aColumn);
                        {
                            if (aValue != Double.MAX_VALUE)
                            {
                                aSum += getValue((PortfolioRow) aColumn);
                            }
                        }
                    }
                }
                return aSum;
            }
            return getValues(aRow)[INDEX_VALUE];
        }
        return Double.MAX_VALUE;
    }

    private double[] getValues(PortfolioRow aRow)
    {
        // Without a stored array, group children get UNKNOWN_VALUES and other accounts get a new
        // array: slot 0 unknown, cost 0, and the row's market value column as value.
        AccountSpec aAccount = PortfolioPageModel.getRowAccount(aRow);

        double[] aRowValues = (double[]) valuesByAccount.get(aAccount);

        if (aRowValues == null)
        {
            if (aAccount.getParent().isGroup())
            {
                aRowValues = UNKNOWN_VALUES;
            }
            else
            {
                aRowValues = new double[3];
                aRowValues[INDEX_PRICE] = Double.MAX_VALUE;
                aRowValues[INDEX_VALUE] = aRow.getDouble(Portfolio.MARKET_VALUE_COLUMN, false);
            }
        }
        return aRowValues;
    }

    @Override
    public boolean isEditable(PortfolioRow aRow, int aColumn)
    {
        // Only column 95 is editable, and not on the models root row or on selectable account
        // rows.
        if (aColumn == 95)
        {
            return !(PortfolioPageModel.isModelsRootRow(aRow)
            || PortfolioPageModel.isAccountRowSelectable(aRow));
        }
        return false;
    }

    @Override
    public boolean isEmpty()
    {
        // true while no values are stored
        return valuesByAccount.isEmpty();
    }

    @Override
    public boolean isAccountRow(PortfolioRow aRow)
    {
        // Reports true only for the models root row.
        return PortfolioPageModel.isModelsRootRow(aRow);
    }

    @Override
    public void setPrice(PortfolioRow aRow, double aNewValue)
    {
        // nothing to set for account rows
    }

    @Override
    public void setQuantity(PortfolioRow aRow, double aNewValue)
    {
        // Recurses first into PortfolioRow children whose account is editable, so the quantity
        // reaches each editable descendant before this row's own entry is written.
        AccountSpec aAccount = PortfolioPageModel.getRowAccount(aRow);

        for (OrderRow aChild : (List<OrderRow>) RowUtils.getChildren(aRow))
        {
            if (aChild instanceof PortfolioRow)
            {
                if (aChild.getAccount().isEditable())
                    setQuantity((PortfolioRow) aChild, aNewValue);
            }
        }
        // Accounts under a group are left unstored.
        if (aAccount.getParent().isGroup())
            return;

        double[] aRowValues = (double[]) valuesByAccount.get(aAccount);
        // Creates the array on first use so that getAccountValue and getTotalValue can find it
        // later.
        if (aRowValues == null)
        {
            aRowValues = new double[3];
            valuesByAccount.put(aAccount, aRowValues);
        }
        // Value is quantity times the totalValueColumn reading times 0.01; e.g. quantity 200 and a
        // column value of 50 give 100. Cost is the row's current market value.
        double aCommission = 0.01D;
        double aPrice = aRow.getDouble(totalValueColumn, false);
        aRowValues[INDEX_PRICE] = aNewValue;
        aRowValues[INDEX_COST] = aRow.getDouble(Portfolio.MARKET_VALUE_COLUMN, false);
        aRowValues[INDEX_VALUE] = aNewValue * aPrice * aCommission;
    }
}
