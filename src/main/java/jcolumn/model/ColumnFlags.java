package jcolumn.model;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.ColumnNode;

import jtable.basic.CellEditing;
import jtable.basic.TableCellModel;

import jutils.Logger;

import trader.common.tag.ColumnTag;

/**
 * Base of the order columns of this package: a Column of its context's id and title whose cells
 * show the row's order (getDisplayValue). Subclasses override the cell methods they use; the
 * defaults show nothing and take no edit. An error an edit reports is logged and kept as the
 * column's last error.
 */
public class ColumnFlags extends Column implements CellEditing {
    private final ColumnContext context;
    private final CellRenderer renderer = new CellRenderer();
    private String lastError;

    public ColumnFlags(ColumnContext context) {
        super(context.getId(), ColumnNode.NUMBER);
        this.context = context;
        setTitle(context.getTitle());
    }

    public ColumnContext getContext() {
        return context;
    }

    /** The column's context as the column it stands for. */
    public ColumnContext getColumn() {
        return context;
    }

    private final ColumnCellModel cellModel = new ColumnCellModel();

    /** The cell being edited. */
    public ColumnCellModel getCellModel() {
        return cellModel;
    }

    public ColumnContext getSettings() {
        return context;
    }

    public ClientApplication getSession() {
        return ClientApplication.getInstance();
    }

    public OptionPricing getPricingModel() {
        return OptionPricing.INSTANCE;
    }

    // ---- values

    @Override
    public Object valueOf(Object row) {
        return row instanceof OrderRow ? getDisplayValue((OrderRow) row) : null;
    }

    public Object getValue(OrderRow row) {
        return null;
    }

    public Object getCellValue(OrderRow row) {
        return getValue(row);
    }

    public Object getDisplayValue(OrderRow row) {
        return getCellValue(row);
    }

    public Object getDisplayText(OrderRow row) {
        return getDisplayValue(row);
    }

    public double getNumericValue(OrderRow row) {
        return Double.MAX_VALUE;
    }

    public double getPriceValue(OrderRow row) {
        return Double.MAX_VALUE;
    }

    public Collection getOptions(OrderRow row) {
        return null;
    }

    public Collection getTagIds(OrderRow row) {
        return null;
    }

    // ---- cells

    /** A renderer of this column's own, so the colors its cells take stay in this column. */
    @Override
    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return renderer;
    }

    @Override
    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        super.customizeCell(model, row, cell, isSelected, hasFocus);
        if (row instanceof OrderRow) {
            OrderRow orderRow = (OrderRow) row;
            applyCellState(model, orderRow, cell, hasFocus, isSelected);
            java.awt.Color selection = cell.getBackground();
            renderComponent(orderRow, false, cell);
            // a selected cell keeps the selection's background
            if (isSelected) {
                cell.setBackground(selection);
            }
            decorate(orderRow, isSelected, cell);
        }
    }

    public void applyCellState(TableCellModel model, OrderRow row, Component component, boolean hasFocus, boolean selected) {
    }

    public void renderComponent(OrderRow row, boolean singleColumn, Component component) {
    }

    public void decorate(OrderRow row, boolean selected, Component component) {
    }

    @Override
    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return row instanceof OrderRow ? getTooltip(model, (OrderRow) row, event) : null;
    }

    public String getTooltip(TableCellModel model, OrderRow row, MouseEvent event) {
        return getToolTipText(model, row, event);
    }

    public String getToolTipText(TableCellModel model, OrderRow row, MouseEvent event) {
        return null;
    }

    /** A tooltip of a title line and the tip with the cell's text. */
    protected String buildTooltip(ColumnTag title, ColumnTag tip, OrderRow row, boolean html) {
        Object text = getDisplayText(row);
        if (text == null) {
            return null;
        }
        return html
                ? "<html><b>" + title.text() + "</b><br>" + tip.text() + ": " + text + "</html>"
                : title.text() + " " + tip.text() + ": " + text;
    }

    // ---- editing: a table model asks through CellEditing

    public boolean isCellEditable(TableCellModel model, Object row) {
        return row instanceof OrderRow && isEditable(model, (OrderRow) row);
    }

    /** The row's editor, with the row's value loaded into its field. */
    public TableCellEditor getCellEditor(TableCellModel model, Object row) {
        if (!(row instanceof OrderRow)) {
            return null;
        }
        TableCellEditor editor = getTableCellEditor(model, (OrderRow) row);
        if (editor instanceof DefaultCellEditor) {
            prepareEditor(model, (OrderRow) row, ((DefaultCellEditor) editor).getComponent(), true);
        }
        return editor;
    }

    public void setCellValue(TableCellModel model, Object row, Object value) {
        if (row instanceof OrderRow) {
            setValue(model, (OrderRow) row, value);
        }
    }

    public boolean isEditable(TableCellModel model, OrderRow row) {
        return false;
    }

    public TableCellEditor getTableCellEditor(TableCellModel model, OrderRow row) {
        return prepareCellEditor(model, row);
    }

    public TableCellEditor prepareCellEditor(TableCellModel model, OrderRow row) {
        return null;
    }

    /** Loads the row's value into the editor's component. */
    public void prepareEditor(TableCellModel model, OrderRow row, Component editor, boolean selected) {
        commitEditorValue(model, row, editor, false);
    }

    public void commitEditorValue(TableCellModel model, OrderRow row, Component component, boolean revert) {
    }

    /** Takes the edited value into the row's order. */
    public void setValue(TableCellModel model, OrderRow row, Object value) {
        applyEnteredValue(model, row, value);
    }

    public void applyEnteredValue(TableCellModel model, OrderRow row, Object value) {
    }

    public void setPriceFromMarket(TableCellModel model, OrderRow row, Component component, boolean doCommission) {
    }

    /** The component prices are checked against: the row's cell editor, none without one. */
    protected Component getValidationContext(TableCellModel model, OrderRow row) {
        TableCellEditor editor = getTableCellEditor(model, row);
        return editor instanceof DefaultCellEditor ? ((DefaultCellEditor) editor).getComponent() : null;
    }

    protected Component getEditContext(TableCellModel model, OrderRow row) {
        return getValidationContext(model, row);
    }

    /** The largest value a cell takes: no limit. */
    protected double getLimit(TableCellModel model, OrderRow row) {
        return Double.MAX_VALUE;
    }

    protected String toText(Object value) {
        return value == null ? "" : value.toString();
    }

    protected String formatValue(Object value) {
        return toText(value).trim();
    }

    protected void showError(OrderRow row, String error) {
        lastError = error;
        if (error != null) {
            Logger.warn(getTitle() + ": " + error);
        }
    }

    protected void setError(OrderRow row, String error) {
        showError(row, error);
    }

    public String getLastError() {
        return lastError;
    }
}
