package jtable.basic;


import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Table over a TableCellModel: renderers, editors, tooltips and clicks all go to the column of the
 * cell through the model.
 */
public class GridTable extends trader.common.data.table.DataTable {

    /** Set when a table vetoes the closing of its page; read and cleared by the closer. */
    public static boolean closeVetoed;
    /** Set when an edited value was refused. */
    public static boolean editFailed;

    private static final Color PINK = new Color(255, 228, 232);

    private final TableCellModel gridModel;
    private final Color normalBackground;
    private boolean adjusted;
    private int displayMode;

    public GridTable(TableCellModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        this.gridModel = model;
        this.normalBackground = getBackground();
        model.getTables().add(this);
        setAutoCreateColumnsFromModel(false);
        CellClickListener clicks = new CellClickListener();
        addMouseListener(clicks);
        if (getTableHeader() != null) {
            getTableHeader().addMouseListener(new HeaderClickListener());
        }
    }

    /** A header for the table; a table with its own look styles the one made here. */
    protected GridTableHeader createTableHeader() {
        return new TableHeader(this);
    }

    /** A read-only table never starts an editor. */
    public boolean isReadOnly() {
        return false;
    }

    public boolean isRowSelectable(int row) {
        return true;
    }

    /** Last touch on a rendered cell component. */
    protected void decorate(Component displayer) {
    }

    /** Called on a popup trigger (or right click) in the table body. */
    protected void onPopupTrigger(MouseEvent event) {
    }

    /** Called on a click in the table header. */
    protected void onHeaderClick(MouseEvent event) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return !isReadOnly() && super.isCellEditable(row, column);
    }

    @Override
    public void changeSelection(int row, int column, boolean toggle, boolean extend) {
        if (isRowSelectable(row)) {
            super.changeSelection(row, column, toggle, extend);
        }
    }

    public TableCellModel getGridModel() {
        return gridModel;
    }

    public TableCellModel getRowModel() {
        return gridModel;
    }

    public Object getSelectedItem() {
        int row = getSelectedRow();
        return row < 0 ? null : gridModel.getRowAt(row, convertColumnIndexToModel(Math.max(0, getSelectedColumn())));
    }

    public void selectCell(int row, int column) {
        changeSelection(row, column, false, false);
    }

    public void resetSelection() {
        clearSelection();
    }

    public IColumn getColumnFromHeaderClick(MouseEvent event) {
        int view = getTableHeader().columnAtPoint(event.getPoint());
        return view < 0 ? null : gridModel.getColumn(convertColumnIndexToModel(view), -1);
    }

    /**
     * Tints the table pink while true, as a warning that it shows a special state.
     */
    public void goPink(boolean pink) {
        setBackground(pink ? PINK : normalBackground);
        repaint();
    }

    /**
     * Bit 1 shows horizontal grid lines, bit 2 vertical ones.
     */
    public void setDisplayMode(int mode) {
        displayMode = mode;
        setShowHorizontalLines((mode & 1) != 0);
        setShowVerticalLines((mode & 2) != 0);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setAdjusted(boolean adjusted) {
        this.adjusted = adjusted;
        if (adjusted) {
            revalidate();
        }
    }

    public boolean isAdjusted() {
        return adjusted;
    }

    public void destroy() {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
        gridModel.removeTableModelListener(this);
        gridModel.getTables().remove(this);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        return gridModel.getCellRenderer(row, convertColumnIndexToModel(column));
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        TableCellEditor editor = gridModel.getCellEditor(row, convertColumnIndexToModel(column));
        return editor != null ? editor : super.getCellEditor(row, column);
    }

    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        Component component = super.prepareEditor(editor, row, column);
        gridModel.configureEditor(component, row, convertColumnIndexToModel(column), isCellSelected(row, column));
        return component;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        boolean selected = isCellSelected(row, column);
        boolean focus = selected && getSelectionModel().getLeadSelectionIndex() == row;
        gridModel.prepareComponent(this, component, row, convertColumnIndexToModel(column), focus, selected);
        decorate(component);
        return component;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        int row = rowAtPoint(event.getPoint());
        int column = columnAtPoint(event.getPoint());
        if (row < 0 || column < 0) {
            return null;
        }
        return gridModel.getToolTip(row, convertColumnIndexToModel(column), event);
    }

    private final class HeaderClickListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            onHeaderClick(e);
        }
    }

    private final class CellClickListener extends MouseAdapter {
        @Override
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) {
                onPopupTrigger(e);
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(e)) {
                onPopupTrigger(e);
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            int row = rowAtPoint(e.getPoint());
            int column = columnAtPoint(e.getPoint());
            if (row >= 0 && column >= 0) {
                gridModel.onCellClicked(row, convertColumnIndexToModel(column), e);
            }
        }
    }

    public <R> R simulateUserClick(int a0, int a1, Object a2) {
        return null;
    }
}
