package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import feature.evrule.ValueRule;
import feature.selector.CorporateHotkeyEntry;
import feature.selector.SelectorConstants;

import jclient.BaseRow;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Metric2;
import jclient.NumericColumn;
import jclient.OrderRow;
import jclient.PaintContext;
import jclient.SummaryRow;

import jtable.basic.TableCellModel;
import jtable.basic.TableContext;

import trader.common.tag.ColumnTag;

/**
 * A column of the positions section: a number for each position row (getRowValue, Double.MAX_VALUE
 * when there is none) shown as an amount; summary rows give their own value (getCellValue) and
 * portfolio rows draw themselves (renderRow). Showing one subscribes the session account's cash
 * and positions.
 */
public class SectionPositionColumn extends TickerColumn implements NumericColumn, Metric2 {

    protected String m_title;
    protected String m_toolTip;
    protected int m_width;
    protected Object m_tooltipContext;

    public SectionPositionColumn(int id, int fieldId) {
        super(id, fieldId, ColumnNode.DEFAULT);
    }

    @Override
    public void init(ClientApplication app, Layout layout, int columnId) {
        super.init(app, layout, columnId);
        if (app != null) {
            getControl().getPortfolioTotals().follow(app);
        }
    }

    protected boolean isLong() {
        return false;
    }

    protected boolean isRangeColumn() {
        return false;
    }

    public CorporateHotkeyEntry getFilterType() {
        return SelectorConstants.DEFAULT;
    }

    protected double getRowValue(OrderRow row) {
        return Double.MAX_VALUE;
    }

    protected double getCellValue(SummaryRow row) {
        return Double.MAX_VALUE;
    }

    public double valueOf(OrderRow row, boolean dirty) {
        return row instanceof SummaryRow ? getCellValue((SummaryRow) row) : getRowValue(row);
    }

    /** As a metric of account rows: the row's number. */
    public double compute(OrderRow row, boolean isTotals) {
        return valueOf(row, isTotals);
    }

    public boolean isPercent() {
        return false;
    }

    public void paint(PaintContext g, boolean skip, Component parent) {
    }

    public double measure(PaintContext g, TableContext parent, boolean skip) {
        return getPreferredWidth();
    }

    @Override
    public Object getValue(OrderRow row) {
        return getDisplayValue(row);
    }

    @Override
    public Object getDisplayValue(OrderRow row) {
        double value = getRowValue(row);
        return value == Double.MAX_VALUE ? null : formatValue(row, value);
    }

    protected String formatValue(OrderRow row, double value) {
        return format(value);
    }

    public static String format(double value) {
        return AbstractPositionColumn.format(value);
    }

    @Override
    public String getTitle() {
        return m_title != null ? m_title : super.getTitle();
    }

    @Override
    public String getToolTipText(TableCellModel model) {
        return m_toolTip != null ? m_toolTip : super.getToolTipText(model);
    }

    public String getHeaderTooltip(TableCellModel model) {
        return getToolTipText(model);
    }

    @Override
    public int getPreferredWidth() {
        return m_width > 0 ? m_width : super.getPreferredWidth();
    }

    public int getHorizontalAlignment() {
        return m_alignment;
    }

    protected ValueRule currentRule() {
        return getControl().getRuleSet().getValueRule();
    }

    /** The key a value rule is looked up by: the row's account. */
    protected Object ruleKey(Object row) {
        return row instanceof OrderRow ? ((OrderRow) row).getAccountSpec() : null;
    }

    protected boolean hasPosition(OrderRow row) {
        ErrorCodes contract = row.getContract();
        return contract != null && contract.getPosition().hasPosition();
    }

    /** Whether a portfolio filter leaves the row out; no filter does here. */
    protected boolean isExcluded(OrderRow row) {
        return false;
    }

    /** The value of a model row; models keep their positions' value as it is. */
    protected double adjustValue(OrderRow row, double value) {
        return value;
    }

    protected TooltipBuilder tooltipBuilder() {
        return TooltipBuilder.INSTANCE;
    }

    /** Draws the cell of the row: summary rows and portfolio rows draw their value themselves. */
    @Override
    public void customizeRenderer(TableCellModel model, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        if (row instanceof SummaryRow) {
            renderValue((SummaryRow) row, renderer);
        } else if (row instanceof BaseRow) {
            renderRow((BaseRow) row, isSelected, renderer);
        } else if (row instanceof OrderRow) {
            renderCell((OrderRow) row, isSelected, renderer);
        }
    }

    public void renderValue(SummaryRow row, Component cell) {
        renderText(cell, false, null, format(getCellValue(row)));
    }

    public void renderRow(BaseRow row, boolean selected, Component cell) {
        renderText(cell, selected, row, format(row.getValue(this, true)));
    }

    /** Dresses the cell of a position row; the table's colours stay by default. */
    public void renderCell(OrderRow row, boolean selected, Component cell) {
    }

    protected void renderText(Component cell, boolean selected, OrderRow row, String text) {
        if (cell instanceof JLabel) {
            ((JLabel) cell).setText(text == null ? "" : text);
            ((JLabel) cell).setHorizontalAlignment(getHorizontalAlignment());
        }
    }

    protected void applyColor(Component cell, Color color) {
        if (color != null) {
            cell.setForeground(color);
        }
    }

    /** The colour of the column's text, or null for the table's own. */
    protected Color getDefaultColor() {
        return null;
    }

    /** The tooltip of a contract's cell: the tag's text and the contract. */
    public static class TooltipBuilder {
        static final TooltipBuilder INSTANCE = new TooltipBuilder();

        public String build(ColumnTag tag, ErrorCodes contract, Object context) {
            return contract == null ? null : tag.text() + ": " + contract.getSymbol();
        }
    }
}
