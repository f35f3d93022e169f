/*
 * Shows a row's current percentage of the portfolio, from a rebalance row's current percent or the
 * contract's portfolio percent. With rebalancing active and range mode on, rebalance rows show
 * their target range instead, as one value or "min-max". Values are treated as whole percents and
 * divided by 100 before formatting. Sorting always uses one shared PercentSorter, which also
 * serves as the comparator.
 */
package jcolumn.portfolio;

import feature.indicator.quotedetail.PercentRange;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.OrderRow;
import jclient.ClientApplication;

import jcolumn.ColumnNode;
import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.sort.ColumnSorter;
import jcolumn.sort.SortKey;

import ji18n.Language;

import jtable.basic.TableCellModel;

import jutils.Logger;

import trader.rebalance.portfolio.RebalanceItem;
import trader.rebalance.portfolio.RebalanceRow;

public class PositionPercentColumn extends TickerColumn
{
    private static final ColumnSorter sorter = new PercentSorter();

    public PositionPercentColumn()
    {
        super(44, 1440, ColumnNode.PERCENT);
        setAlignment(SwingConstants.RIGHT);
        setWidth(90);
    }

    @Override
    public void initLayout(ClientApplication app, Layout layout, int section)
    {
        super.initLayout(app, layout, 44);

        // Title and tooltip are set during layout setup, after the superclass layout has run.
        setTitle(Language.getString("Current_%"));
        setToolTip(Language.getString("Current_%_Tip"));
    }

    @Override
    public boolean isRequired()
    {
        return true;
    }

    @Override
    public Object getDisplayValue(OrderRow row)
    {
        double value = getPositionPercent(row);
        if (value == Double.MAX_VALUE) {
            // Double.MAX_VALUE means no percentage, so the cell stays empty.
            return null;
        }
        if (!getControl().getRebalanceSettings().isActive()) {
            return Logger.formatPercentage(value / 100.0D);
        }
        if (!(row instanceof RebalanceRow)) return Logger.formatPercentage(value / 100.0D);
        if (getControl().getFeatures().isRangeMode()) {
            RebalanceRow percentallocation = (RebalanceRow)row;
            PercentRange allocation = percentallocation.getTargetRange();
            if (allocation == null) return Logger.formatPercentage(value / 100.0D);
            // Both bounds at the sentinel means no target range, so an empty string is shown.
            if ((allocation.getMin() == Double.MAX_VALUE) && (allocation.getMax() == Double.MAX_VALUE)) {
                return "";
            }
            double min = allocation.getMin() / 100.0D;
            String txt = Logger.formatPercentage(min);
            String maxtxt = Logger.formatPercentage(allocation.getMax() / 100.0D);

            // For example, bounds 10 and 15 format 0.10 and 0.15 and are joined with a hyphen;
            // equal texts collapse to one.
            return txt.equals(maxtxt) ? txt : txt + "-" + maxtxt;
        }
        return Logger.formatPercentage(value / 100.0D);
    }

    private static double getPositionPercent(OrderRow row)
    {
        // Rebalance rows take precedence over contracts; a contract-less non-rebalance row gives
        // the sentinel.
        return row instanceof RebalanceRow ? ((RebalanceRow)row).getCurrentPercent() : row.getContract() == null ? Double.MAX_VALUE : row.getContract().getPortfolioPercent();
    }

    @Override
    public String getToolTipText(TableCellModel model, Object o, MouseEvent event)
    {
        if (!(o instanceof RebalanceItem)) {
            return null;
        }
        return ((RebalanceItem)o).getToolTip();
    }

    public ColumnSorter getSorter(SortKey sortKey)
    {
        // The same sorter is returned for every sort key.
        return sorter;
    }

    @Override
    public Comparator getComparator(SortKey sortKey)
    {
        return getSorter(sortKey);
    }

    static double getPercentage(OrderRow row) {
        // Package-level entry to the same lookup for other columns.
        return getPositionPercent(row);
    }
}
