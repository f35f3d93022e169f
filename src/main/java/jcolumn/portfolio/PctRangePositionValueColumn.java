/*
 * Shows a percentage range per row, reading the lower and upper bounds through two helper columns
 * built around this instance and joining them as "min-max". Cash rows instead show one percentage
 * of their own value, and the models-total row shows its position value as a share of the
 * portfolio's models total. Rendering writes text only into JLabel cells, and renderCell just
 * applies the default color.
 */
package jcolumn.portfolio;

import feature.selector.CorporateHotkeyEntry;
import feature.selector.SelectorConstants;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.BaseRow;
import jclient.CashRow;
import jclient.ClientApplication;
import jclient.ModelsTotalRow;
import jclient.NumericColumn;
import jclient.OrderRow;
import jclient.SummaryRow;

import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import ji18n.Language;

import jutils.Logger;

public class PctRangePositionValueColumn extends SectionPositionColumn
{
    private static final PositionValueColumn valueColumn = new PositionValueColumn();
    /**
     * Built with this column as argument, so each instance has its own pair, used by renderRow for
     * the bounds.
     */
    private final NumericColumn MIN_COLUMN = new RangeMinColumn(this);
    private final NumericColumn MAX_COLUMN = new RangeMaxColumn(this);

    public PctRangePositionValueColumn()
    {
        super(130, 1187);

        m_alignment = SwingConstants.RIGHT;

        m_title = Language.getString("Pct_Market_Value");
        m_toolTip = Language.getString("Postion_Value_Pct_Tip");

        m_width = 140;
    }

    @Override
    public void initLayout(ClientApplication app, Layout layout, int section)
    {
        super.initLayout(app, layout, 130);
    }

    @Override
    public CorporateHotkeyEntry getFilterType()
    {
        return SelectorConstants.POSITION_VALUE;
    }

    @Override
    protected double getRowValue(OrderRow row)
    {
        // Range rows are read through MIN_COLUMN and MAX_COLUMN instead; calling this logs a
        // warning and gives the sentinel.
        Logger.warn("This method should not be called");

        return Double.MAX_VALUE;
    }

    @Override
    public void renderValue(SummaryRow row, Component cell)
    {
        row.renderPercentValue(cell);
    }

    @Override
    public void renderRow(BaseRow row, boolean selected, Component cell)
    {
        String displayValue = "";
        if ((row instanceof CashRow)) {
            displayValue = Logger.formatPct(row.getValue(this, false));
        } else if ((row instanceof ModelsTotalRow)) {
            double pctVal = row.getValue(valueColumn, false);
            double fixedValue = getControl().getPortfolioTotals().getModelsTotal();
            // For example, a models-total value of 30,000 against a models total of 120,000 shows
            // as 25 percent.
            displayValue = Logger.formatPct(pctVal / fixedValue * 100.0D);
        } else {
            double rmin = row.getValue(MIN_COLUMN, false);
            double rmax = row.getValue(MAX_COLUMN, false);
            displayValue = Logger.formatPct(rmin) + "-" + Logger.formatPct(rmax);
        }

        // The text is computed first but only applied to label cells; other components are left as
        // they are.
        if (!(cell instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel)cell;
        label.setHorizontalAlignment(getHorizontalAlignment());
        label.setText(displayValue);
    }

    @Override
    public Object getDisplayValue(OrderRow row)
    {
        if (!(row instanceof CashRow)) {
            // Non-cash rows give an empty string, so only cash rows expose a display value.
            return "";
        }
        return Logger.formatPct(row.getValue(this, true));
    }

    @Override
    public void renderCell(OrderRow row, boolean selected, Component cell)
    {
        applyColor(cell, getDefaultColor());
    }

    @Override
    protected boolean isRangeColumn() {
        return false;
    }

    @Override
    public double getCellValue(SummaryRow row)
    {
        return row.getPercentValue();
    }
}
