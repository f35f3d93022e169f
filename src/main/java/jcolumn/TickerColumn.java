package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.OrderRow;

import jtable.basic.TableCellModel;

import feature.selector.SelectorKey;

import trader.common.tag.ColumnTag;

/**
 * Column showing one market data field (its tick type) of a row. Read-only; a row without a value
 * gives Double.MAX_VALUE as numeric value.
 */
public class TickerColumn extends Column {

    private final int tickType;
    protected int m_alignment;
    /** The tags of the column's first and second value. */
    protected trader.common.tag.ColumnTag m_primaryTag;
    protected trader.common.tag.ColumnTag m_secondaryTag;
    /** Header text and tooltip text, set by init. */
    protected String m_headerText;
    protected String m_toolTipText;
    private ClientApplication app;
    private Layout layout;

    public TickerColumn(int id, int tickType, ColumnNode node) {
        super(id, node);
        this.tickType = tickType;
    }

    private jtable.basic.IRowsMetrics.MetricRange metricRange = jtable.basic.IRowsMetrics.MetricRange.NUMERIC;

    /** How an LED measures the column's value: from 0 by default. */
    public jtable.basic.IRowsMetrics.MetricRange getMetricRange() {
        return metricRange;
    }

    public void setMetricRange(jtable.basic.IRowsMetrics.MetricRange range) {
        metricRange = range;
    }

    public int getTickType() {
        return tickType;
    }

    /** The kind of session whose trading hours the context shows; the regular hours without one. */
    public static Object getHoursKey(ColumnContext context) {
        return context == null || context.getHoursKey() == null ? jclient.ContractHours.REGULAR : context.getHoursKey();
    }

    public void init(ClientApplication app, Layout layout, int columnId) {
        this.app = app;
        this.layout = layout;
    }

    /** Sets the column up for the application and the layout: init. */
    public void setUp(ClientApplication app, Layout layout, int columnId) {
        init(app, layout, columnId);
    }

    public void initLayout(ClientApplication app, Layout layout, int section) {
        init(app, layout, section);
    }

    public ClientApplication getApplication() {
        return app;
    }

    public Layout getLayout() {
        return layout;
    }

    public boolean isEditable(TableCellModel model, Object row) {
        return false;
    }

    public Object getValue(OrderRow row) {
        return null;
    }

    /** The value the cell shows for the row: getValue. */
    public Object cellValue(OrderRow row) {
        return getValue(row);
    }

    /** The value shown in the cell; by default the row's value. */
    public Object getDisplayValue(OrderRow row) {
        return getValue(row);
    }

    /** The cell renderer, or null for the table's own. */
    public TableCellRenderer getRenderer(TableCellModel model) {
        return null;
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return null;
    }

    public double getNumericValue(OrderRow row) {
        Object value = getValue(row);
        return value instanceof Number ? ((Number) value).doubleValue() : Double.MAX_VALUE;
    }

    public String getLabel() {
        return getTitle();
    }

    public int getAlignment() {
        return m_alignment;
    }

    public void setAlignment(int alignment) {
        this.m_alignment = alignment;
    }

    /** Whether the column needs a permission of its own. */
    public boolean needsPermission() {
        return false;
    }

    /** Name of the column's group in the column chooser. */
    public String getGroupName() {
        return null;
    }

    /** Tag of the column's group in the column chooser. */
    public ColumnTag getGroupTag() {
        return null;
    }

    /** Feature key the column belongs to, or null. */
    public SelectorKey getSelectorKey() {
        return null;
    }

    public String getHeaderText() {
        return m_headerText != null ? m_headerText : super.getHeaderText();
    }

    public String getToolTipText(TableCellModel model) {
        return m_toolTipText != null ? m_toolTipText : super.getToolTipText(model);
    }

    /** The cell renderer: getRenderer. */
    public TableCellRenderer cellRenderer(TableCellModel model) {
        return getRenderer(model);
    }

    /** Sets the renderer's colors for the row; by default leaves them. */
    public void applyColors(OrderRow row, Component renderer) {
    }

    /** Prepares the renderer for one cell. */
    public void customizeRenderer(TableCellModel model, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
    }

    /** The row's value for the cell: getDisplayValue of an order row. */
    public Object valueOf(Object row) {
        return row instanceof OrderRow ? cellValue((OrderRow) row) : null;
    }

    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return cellRenderer(model);
    }

    /** Shows the row's value (bar columns draw it instead), then lets the column dress the cell. */
    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        if (!(this instanceof BarRenderedColumn)) {
            super.customizeCell(model, row, cell, isSelected, hasFocus);
            if (cell instanceof javax.swing.JLabel && m_alignment != 0) {
                ((javax.swing.JLabel) cell).setHorizontalAlignment(m_alignment);
            }
        }
        customizeRenderer(model, row, cell, isSelected, hasFocus);
    }

    public void setToolTip(String toolTip) {
        m_toolTipText = toolTip;
    }

    /** The session's rebalance state the portfolio columns read. */
    protected static ColumnControl getControl() {
        return ColumnControl.get();
    }

    /** The order rows sort in for the key, or null for the table's own. */
    public java.util.Comparator getComparator(jcolumn.sort.SortKey sortKey) {
        return null;
    }
}
