package scanner;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import jclient.CustomTable;
import jclient.GridCellPanel;
import jclient.LayoutModel;
import jclient.OrderRow;
import jclient.popup.PopupAdapter;

import jcolumn.Column;
import jcolumn.ColumnMouseListener;
import jcolumn.Layout;
import jcolumn.TickerColumns;
import jcolumn.sort.PageSorter;
import jcolumn.sort.SortableColumn;

import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionBuilder;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.ScannerContent;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableHeader;

/**
 * The table of a scanner page, showing one row per contract: its rank, symbol and the scan's
 * value, in the order the scan gave them.
 */
public class ScannerTable extends CustomTable
{
    private final GridCellPanel m_cell;
    private final TableContext m_context;
    private final LayoutModel m_layoutModel = new LayoutModel();
    private final LedSupport m_ledSupport;
    private final List m_columnMouseListeners = new ArrayList();
    private final List m_scanColumns = new ArrayList();
    private String m_themeKey;
    private boolean m_headerColumnConfig = true;
    private int[] m_savedSelection = new int[0];

    public ScannerTable(GridCellPanel cell, TableContext context)
    {
        this(cell, context, createModel());
    }

    private ScannerTable(GridCellPanel cell, TableContext context, ScannerTableModel model)
    {
        super(cell, model, model.getColumns().createColumnModel());
        m_cell = cell;
        m_context = context;
        m_ledSupport = new LedSupport(model);
        for (IColumn column : model.getColumns())
            m_scanColumns.add(column);
        setTableHeader(createTableHeader());
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                onHeaderClicked(e);
            }
        });
        m_layoutModel.setSorter(createPageSorter());
        PopupAdapter popup = createPopupAdapter();
        if (popup != null)
            popup.install(this);
    }

    /** The table's header; a table with its own look makes its own. */
    protected TableHeader createTableHeader()
    {
        return new TableHeader(this);
    }

    /** The right click menu of the rows; none here. */
    protected PopupAdapter createPopupAdapter()
    {
        return null;
    }

    /** The sort of the rows; a table that sorts makes one. */
    protected PageSorter createPageSorter()
    {
        return null;
    }

    public LayoutModel layoutModel()
    {
        return m_layoutModel;
    }

    public LedSupport ledSupport()
    {
        return m_ledSupport;
    }

    public Context getContext()
    {
        return Context.SCANNER_PAGE;
    }

    /** A themed table (a dark side window's) draws its text in the theme's light foreground. */
    public void setThemeKey(String key)
    {
        m_themeKey = key;
        if (key != null)
            setForeground(jutils.ColorUtils.FOREGROUND);
    }

    public String getThemeKey()
    {
        return m_themeKey;
    }

    /** Whether a header click may configure the columns. */
    public void supportHeaderColumnConfig(boolean support)
    {
        m_headerColumnConfig = support;
    }

    public boolean isHeaderColumnConfig()
    {
        return m_headerColumnConfig;
    }

    public void addColumnMouseListener(ColumnMouseListener listener)
    {
        m_columnMouseListeners.add(listener);
    }

    public void removeColumnMouseListener(ColumnMouseListener listener)
    {
        m_columnMouseListeners.remove(listener);
    }

    private void onHeaderClicked(MouseEvent e)
    {
        int index = columnAtPoint(e.getPoint());
        if (index < 0)
            return;
        Object id = getColumnModel().getColumn(index).getIdentifier();
        if (!(id instanceof Column))
            return;
        for (Object listener : new ArrayList(m_columnMouseListeners))
            ((ColumnMouseListener) listener).columnClicked((Column) id, e);
    }

    /** The fonts of the rows: the table takes the row font and sizes its rows to it. */
    public void onFontChanged(Font rowFont, Font fallbackFont)
    {
        Font font = rowFont != null ? rowFont : fallbackFont;
        if (font == null)
            return;
        setFont(font);
        setRowHeight(getFontMetrics(font).getHeight() + 2);
    }

    /** The selected rows as the window group's selections. */
    public CompleteFiltersTask[] getSelections(SelectionSource source)
    {
        return SelectionBuilder.build(getSelectedRowObjects(), SelectionProvider.NONE, source);
    }

    public OrderRow[] getSelectedRowObjects()
    {
        List rows = getSelection();
        List orderRows = new ArrayList();
        for (Object row : rows)
            if (row instanceof OrderRow)
                orderRows.add(row);
        return (OrderRow[]) orderRows.toArray(new OrderRow[orderRows.size()]);
    }

    /** With nothing selected, the rows selected before the last update. */
    protected OrderRow[] getOrRestoreSelectedRowObjects(OrderRow[] rows)
    {
        if (rows != null && rows.length > 0)
            return rows;
        List restored = new ArrayList();
        for (int index : m_savedSelection)
            if (index < getTableModel().getRowCount())
                restored.add(getTableModel().getRowAt(index, 0));
        return (OrderRow[]) restored.toArray(new OrderRow[restored.size()]);
    }

    /** With nothing selected, the row indexes selected before the last update. */
    protected int[] getOrRestoreSelectedRows(int[] rows)
    {
        if (rows != null && rows.length > 0)
            return rows;
        List kept = new ArrayList();
        for (int index : m_savedSelection)
            if (index < getRowCount())
                kept.add(Integer.valueOf(index));
        int[] result = new int[kept.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = ((Integer) kept.get(i)).intValue();
        return result;
    }

    /** The selection of before the last update is selected again, and editing stops. */
    protected void restoreSelectionAndCellEditor()
    {
        if (isEditing())
            getCellEditor().cancelCellEditing();
        int[] rows = getOrRestoreSelectedRows(getSelectionModel().isSelectionEmpty() ? new int[0] : super.getSelectedRows());
        getSelectionModel().clearSelection();
        for (int row : rows)
            getSelectionModel().addSelectionInterval(row, row);
    }

    public void restoreCellEditor()
    {
        restoreSelectionAndCellEditor();
    }

    /** The page's scanner layout changed: the columns are built again. */
    public void updateScannerLayout(boolean compact, boolean showFilters, boolean showParameters, boolean started)
    {
        layoutChanged();
    }

    /** The scan's columns: the layout's columns follow the scan's own ones. */
    protected void updateColumns(TickerColumns tickerColumns, ScannerContent scannerContent, boolean scannerStarted,
                                 Columns ledTemplate, Columns secondLed, Columns columns4Stats)
    {
        layoutChanged();
    }

    /** The scan type's own column is shown first among the layout's columns. */
    protected void updateSpecialColumns(TickerColumns tickerColumns, ScanType type, boolean inverted)
    {
        Column field = type == null || type.getField() == null ? null : tickerColumns.findById(type.getField().getColId());
        if (field == null)
            return;
        tickerColumns.remove(field);
        tickerColumns.add(0, field);
        layoutChanged();
    }

    /** The layout's columns are hidden: only the scan's own columns stay. */
    protected void hideTickerColumns(TickerColumns tickerColumns)
    {
        tickerColumns.clear();
        layoutChanged();
    }

    /**
     * A column was dragged from originIndex: the layout's columns take the table's order. False
     * when the column did not move.
     */
    public boolean onColumnMove(int originIndex, TableColumn column, MouseEvent event)
    {
        int index = getColumnModel().getColumnIndex(column.getIdentifier());
        if (index == originIndex)
            return false;
        Layout layout = columnLayout();
        if (layout != null) {
            TickerColumns columns = layout.getTickerColumns();
            List order = new ArrayList();
            for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
                Object id = getColumnModel().getColumn(i).getIdentifier();
                if (id instanceof Column && columns.contains(id))
                    order.add(id);
            }
            columns.clear();
            columns.addAll(order);
        }
        layoutChanged();
        return true;
    }

    /** The columns are built again: the scan's own, then the layout's. */
    protected void layoutChanged()
    {
        ColumnList columns = getTableModel().getColumns();
        List all = new ArrayList(m_scanColumns);
        Layout layout = columnLayout();
        if (layout != null)
            all.addAll(layout.getTickerColumns());
        List current = new ArrayList();
        for (IColumn column : columns)
            current.add(column);
        if (current.equals(all))
            return;
        columns.clear();
        for (Object column : all)
            columns.add((IColumn) column);
        setColumnModel(columns.createColumnModel());
        getTableModel().fireTableStructureChanged();
    }

    public boolean sortingPossible()
    {
        return false;
    }

    public boolean sortingAllowed(SortableColumn column)
    {
        return false;
    }

    /** The rows in the scan's order (rank). */
    public void sort()
    {
        List rows = getRows();
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b)
            {
                return Integer.compare(rank(a), rank(b));
            }
        });
        setRows(rows);
    }

    private static int rank(Object row)
    {
        return row instanceof ContractRow ? ((ContractRow) row).getScanContract().getRank() : Integer.MAX_VALUE;
    }

    private static ScannerTableModel createModel()
    {
        ColumnList columns = new ColumnList();
        columns.add(new ScanResultColumn(ScanResultColumn.RANK, "Rank"));
        columns.add(new ScanResultColumn(ScanResultColumn.SYMBOL, "Symbol"));
        columns.add(new ScanResultColumn(ScanResultColumn.VALUE, "Value"));
        return new ScannerTableModel(columns);
    }

    public GridCellPanel getCell()
    {
        return m_cell;
    }

    /**
     * The page the table shows on.
     */
    public GridCellPanel page()
    {
        return m_cell;
    }

    public TableContext tabable()
    {
        return m_context;
    }

    public ScannerTableModel getTableModel()
    {
        return (ScannerTableModel) getGridModel();
    }

    /** The scan's rows replace the table's rows. */
    public void setRows(List rows)
    {
        ScannerTableModel model = getTableModel();
        m_savedSelection = super.getSelectedRows();
        model.removeAllRows();
        for (Object row : rows)
            model.addRow(row);
        model.fireTableDataChanged();
    }

    public List getRows()
    {
        List rows = new ArrayList();
        for (int i = 0; i < getTableModel().getRowCount(); i++)
            rows.add(getTableModel().getRowAt(i, 0));
        return rows;
    }

    /** The selected rows, in table order. */
    public List getSelection()
    {
        List rows = new ArrayList();
        for (int index : super.getSelectedRows())
            rows.add(getTableModel().getRowAt(convertRowIndexToModel(index), 0));
        return rows;
    }

    public Layout columnLayout()
    {
        return m_layoutModel.getLayout();
    }

    /** The table shows the layout's columns after the scan's own. */
    public void columnLayout(Layout layout)
    {
        m_layoutModel.setLayout(layout);
        layoutChanged();
    }
}
