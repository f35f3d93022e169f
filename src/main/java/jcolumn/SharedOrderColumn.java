package jcolumn;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;

import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderRow;

import jcolumn.sort.SortContext;

import jtable.basic.TableCellModel;

import feature.selector.SelectorKey;

/**
 * Base of the order columns: a column of order rows whose cells show c(row). The subclass sets its
 * header (U), tooltip (W), editor (T) and width (m_width), directly or through the setters.
 */
public class SharedOrderColumn extends Column {
    protected String U;
    protected String W;
    protected TableCellEditor T;
    protected int m_width;
    private int alignment = -1;
    private ClientApplication client;
    private Layout layout;

    public SharedOrderColumn(int id) {
        this(id, ColumnNode.DEFAULT);
    }

    public SharedOrderColumn(int id, ColumnNode node) {
        super(id, node);
    }

    /** Sets the column up for the application and the layout it is shown in. */
    public void a(ClientApplication client, Layout layout, int index) {
        this.client = client;
        this.layout = layout;
    }

    /** The application the column was set up for. */
    public ClientApplication V() {
        return client != null ? client : ClientApplication.getInstance();
    }

    public Layout getLayout() {
        return layout;
    }

    /** Sets the header. */
    public void a(String header) {
        U = header;
    }

    /** Sets the tooltip. */
    public void c(String tooltip) {
        W = tooltip;
    }

    /** Sets the alignment of the cells (a SwingConstants value). */
    public void b(int alignment) {
        this.alignment = alignment;
    }

    /** Sets the width. */
    public void c(int width) {
        m_width = width;
    }

    /** The row's order, or null. */
    public Order a(OrderRow row) {
        return row == null ? null : row.getOrder();
    }

    /** The value the cell shows for the row. */
    public Object c(OrderRow row) {
        return null;
    }

    /** The tooltip of the row's cell. */
    public String f(TableCellModel model, Object row, MouseEvent event) {
        return W;
    }

    /** The selector key of the column, or null. */
    public SelectorKey S() {
        return null;
    }

    /** The order the column sorts its rows in, or null for the sorter's own. */
    public Comparator a(SortContext sorter) {
        return null;
    }

    public String getTitle() {
        return U != null ? U : super.getTitle();
    }

    public int getWidth() {
        return m_width > 0 ? m_width : super.getWidth();
    }

    public int getPreferredWidth() {
        return m_width > 0 ? m_width : super.getPreferredWidth();
    }

    public Object valueOf(Object row) {
        return row instanceof OrderRow ? c((OrderRow) row) : null;
    }

    public String getToolTipText(TableCellModel model) {
        return W != null ? W : super.getToolTipText(model);
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return f(model, row, event);
    }

    public void applyStyle(JLabel label) {
        super.applyStyle(label);
        if (alignment >= 0) {
            label.setHorizontalAlignment(alignment);
        }
    }
}
