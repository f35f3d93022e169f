package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;

import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderRow;

import jcolumn.sort.SortContext;

import jmarketrules.QuantityValidator;

import jtable.basic.CellEditing;
import jtable.basic.TableCellModel;

import qmor.ap.AdditionalParameterType;

import feature.selector.SelectorKey;

/**
 * Base of the order columns: a column of order rows whose cells show cellValue(row). The subclass sets its
 * header (m_headerText), tooltip (m_toolTipText), editor (m_cellEditor) and width (m_width), directly or through the setters. A
 * column with an editor edits the cells of rows whose order has not gone out: getEditor(model, row) gives the
 * editor, prepareEditor(model, row, component, selected) readies it for the row, setValue(model, row, value) takes the
 * value.
 */
public class SharedOrderColumn extends Column implements CellEditing {
    protected String m_headerText;
    protected String m_toolTipText;
    protected TableCellEditor m_cellEditor;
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
    public void setUp(ClientApplication client, Layout layout, int index) {
        this.client = client;
        this.layout = layout;
    }

    /** The application the column was set up for. */
    public ClientApplication getApplication() {
        return client != null ? client : ClientApplication.getInstance();
    }

    public Layout getLayout() {
        return layout;
    }

    /** Sets the header. */
    public void setHeader(String header) {
        m_headerText = header;
    }

    /** Sets the tooltip. */
    public void setToolTip(String tooltip) {
        m_toolTipText = tooltip;
    }

    /** Sets the alignment of the cells (a SwingConstants value). */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /** Sets the width. */
    public void setPreferredWidth(int width) {
        m_width = width;
    }

    /** The row's order, or null. */
    public Order getOrder(OrderRow row) {
        return row == null ? null : row.getOrder();
    }

    /** The value the cell shows for the row. */
    public Object cellValue(OrderRow row) {
        return null;
    }

    /** Sets the editor. */
    public void setEditor(TableCellEditor editor) {
        m_cellEditor = editor;
    }

    /** The editor of the row's cell. */
    public TableCellEditor getEditor(TableCellModel model, Object row) {
        return m_cellEditor;
    }

    /** Readies the editor's component for the row. */
    public void prepareEditor(TableCellModel model, Object row, Component editor, boolean isSelected) {
    }

    /** Takes the edited value into the row. */
    public void setValue(TableCellModel model, Object row, Object value) {
    }

    /** Puts the validator on the editor's field, where its handler reads it. */
    public void setValidator(TableCellEditor editor, QuantityValidator validator) {
        Component component = editor instanceof DefaultCellEditor ? ((DefaultCellEditor) editor).getComponent() : null;
        if (component instanceof JComponent) {
            ((JComponent) component).putClientProperty(QuantityValidator.KEY, validator);
        }
    }

    /** Whether the column's value is listed among the order's additional parameters. */
    public AdditionalParameterType getAdditionalParameterType(OrderRow row) {
        return AdditionalParameterType.INCLUDE;
    }

    public boolean isCellEditable(TableCellModel model, Object row) {
        return m_cellEditor != null && row instanceof OrderRow && getOrder((OrderRow) row) != null && getOrder((OrderRow) row).canTransmit();
    }

    public TableCellEditor getCellEditor(TableCellModel model, Object row) {
        TableCellEditor editor = getEditor(model, row);
        if (editor instanceof DefaultCellEditor) {
            prepareEditor(model, row, ((DefaultCellEditor) editor).getComponent(), true);
        }
        return editor;
    }

    public void setCellValue(TableCellModel model, Object row, Object value) {
        setValue(model, row, value);
    }

    /** The tooltip of the row's cell. */
    public String cellToolTip(TableCellModel model, Object row, MouseEvent event) {
        return m_toolTipText;
    }

    /** The selector key of the column, or null. */
    public SelectorKey getSelectorKey() {
        return null;
    }

    /** The order the column sorts its rows in, or null for the sorter's own. */
    public Comparator comparator(SortContext sorter) {
        return null;
    }

    public String getTitle() {
        return m_headerText != null ? m_headerText : super.getTitle();
    }

    public int getWidth() {
        return m_width > 0 ? m_width : super.getWidth();
    }

    public int getPreferredWidth() {
        return m_width > 0 ? m_width : super.getPreferredWidth();
    }

    /** The cell of a row with an order: cellValue(row); a row without one shows nothing. */
    public Object valueOf(Object row) {
        return row instanceof OrderRow && getOrder((OrderRow) row) != null ? cellValue((OrderRow) row) : null;
    }

    public String getToolTipText(TableCellModel model) {
        return m_toolTipText != null ? m_toolTipText : super.getToolTipText(model);
    }

    public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
        return cellToolTip(model, row, event);
    }

    public void applyStyle(JLabel label) {
        super.applyStyle(label);
        if (alignment >= 0) {
            label.setHorizontalAlignment(alignment);
        }
    }
}
