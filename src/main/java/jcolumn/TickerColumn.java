package jcolumn;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.OrderRow;

import jtable.basic.TableCellModel;

/**
 * Column showing one market data field (its tick type) of a row. Read-only; a row without a value
 * gives Double.MAX_VALUE as numeric value.
 */
public class TickerColumn extends Column {

    private final int tickType;
    private int alignment;
    private ClientApplication app;
    private Layout layout;

    public TickerColumn(int id, int tickType, ColumnNode node) {
        super(id, node);
        this.tickType = tickType;
    }

    public int getTickType() {
        return tickType;
    }

    public void init(ClientApplication app, Layout layout, int columnId) {
        this.app = app;
        this.layout = layout;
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
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
