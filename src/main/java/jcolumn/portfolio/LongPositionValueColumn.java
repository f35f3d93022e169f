/*
 * Displays the market value of long positions: a row's position value clamped at zero, converted
 * to base currency for display, with model rows adjusted and the grand-total row taking a
 * precomputed total. The display path, the row-value path and the fallback tooltip share three
 * gates (no position, excluded, suppressed), giving null, the Double.MAX_VALUE sentinel or no
 * tooltip. Value-rule restriction is checked before those gates, so a restricted contract shows
 * the restricted tag even without a position. For summary rows the column exposes renderValue and
 * getCellValue, which read the row's own long value.
 */
package jcolumn.portfolio;

import feature.evrule.ValueRule;
import feature.selector.CorporateHotkeyEntry;
import feature.selector.SelectorConstants;

import jalrotor.ApplyFiltersTask;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.BaseRow;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GrandTotalRow;
import jclient.OrderRow;
import jclient.SummaryRow;

import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import ji18n.Language;

import jtable.basic.TableCellModel;
import jtable.basic.TextRenderer;

import trader.common.rules.DisplayRules;
import trader.common.tag.Tag;

public class LongPositionValueColumn extends SectionPositionColumn implements ApplyFiltersTask
{
    @Override
    protected boolean isLong()
    {
        return true;
    }

    public LongPositionValueColumn()
    {
        super(128, 1187);

        m_alignment = SwingConstants.RIGHT;

        m_title = Language.getString("Long_Market_Value");
        m_toolTip = Language.getString("Long_Market_Value_Tip");
    }

    @Override
    public void initLayout(ClientApplication app, Layout layout, int section)
    {
        // The section argument is ignored; 128 is passed, the same value given to the super
        // constructor.
        super.initLayout(app, layout, 128);
    }

    @Override
    public CorporateHotkeyEntry getFilterType()
    {
        return SelectorConstants.POSITION_VALUE;
    }

    @Override
    public void renderValue(SummaryRow row, Component cell)
    {
        row.renderLongValue(cell);
    }

    @Override
    public double getCellValue(SummaryRow row)
    {
        return row.getLongValue();
    }

    public boolean isSortable()
    {
        return true;
    }

    @Override
    public Object getDisplayValue(OrderRow row)
    {
        if (row instanceof GrandTotalRow) {
            // The grand-total row is answered from the static aggregate before any contract
            // lookup.
            return format(SummaryRow.getTotalLongValue());
        }
        // An evaluation result equal to Double.MAX_VALUE from the active value rule marks the
        // contract as restricted.
        if ((DisplayRules.hasValueRule(row.getContract())) && (currentRule().evaluate(row.getContract(), ruleKey((Object) row)) == Double.MAX_VALUE)) {
            return Tag.RESTRICTED.text();
        }
        if ((!hasPosition(row)) || (isExcluded(row)) || (row.isSuppressed()))
        {
            return null;
        }

        ErrorCodes contract = row.getContract();
        double originalValue = positiveValue(row);
        // Base-currency contracts keep the raw amount; all others go through their currency's
        // convert.
        double value = ErrorCodes.isBaseCurrency(contract) ? originalValue : contract.getCurrencyInfo().convert(originalValue);

        if (row.isModel()) {
            value = adjustValue(row, value);
        }

        return format(value);
    }

    @Override
    public double getRowValue(OrderRow row)
    {
        if ((!hasPosition(row)) || (isExcluded(row)) || (row.isSuppressed())) {
            // Double.MAX_VALUE is the "no value" sentinel; unlike the display path, the value
            // returned here is neither currency-converted nor model-adjusted.
            return Double.MAX_VALUE;
        }
        return positiveValue(row);
    }

    @Override
    public void renderRow(BaseRow row, boolean selected, Component cell)
    {
        double value = row.getValue(this, true);

        renderText(cell, selected, row, format(value));
    }

    public static double positiveValue(OrderRow row)
    {
        // Short positions read as zero: a position value of -500 gives 0, one of 1,200 gives
        // 1,200.
        return Math.max(PositionValueColumn.positionValue(row), 0.0D);
    }

    @Override
    public String getToolTipText(TableCellModel model, Object o, MouseEvent event)
    {
        OrderRow row = (OrderRow)o;

        ValueRule valueRule = getControl().getRuleSet().getValueRule();
        // Uses the rule set's value rule rather than currentRule(), but the same sentinel test as
        // the display path.
        if ((DisplayRules.hasValueRule(row.getContract())) && (valueRule.evaluate(row.getContract(), ruleKey((Object) row)) == Double.MAX_VALUE)) {
            return Tag.RESTRICTED_TIP.text();
        }
        // Model rows get the HTML breakdown table; a null result falls through to the generic
        // position-value tooltip.
        String tip = PctPositionValueColumn.buildTooltipHtml(model, row);

        if (tip == null) {
            if ((!hasPosition(row)) || (isExcluded(row)) || (row.isSuppressed()))
            {
                tip = null;
            } else {
                tip = tooltipBuilder().build(Tag.POSITION_VALUE, row.getContract(), m_tooltipContext);
            }
        }
        return tip;
    }

    @Override
    public TableCellRenderer getCellRenderer(TableCellModel model)
    {
        return TextRenderer.INSTANCE;
    }
}
