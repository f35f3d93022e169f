package scanner;

import java.util.ArrayList;
import java.util.List;

import jclient.CustomTable;
import jclient.GridCellPanel;

import jcolumn.Layout;

import jtable.basic.ColumnList;

/**
 * The table of a scanner page, showing one row per contract: its rank, symbol and the scan's
 * value, in the order the scan gave them.
 */
public class ScannerTable extends CustomTable
{
    private final GridCellPanel m_cell;
    private final TableContext m_context;
    private Layout m_layout;

    public ScannerTable(GridCellPanel cell, TableContext context)
    {
        this(cell, context, createModel());
    }

    private ScannerTable(GridCellPanel cell, TableContext context, ScannerTableModel model)
    {
        super(cell, model, model.getColumns().createColumnModel());
        m_cell = cell;
        m_context = context;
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
        for (int index : getSelectedRows())
            rows.add(getTableModel().getRowAt(convertRowIndexToModel(index), 0));
        return rows;
    }

    public Layout columnLayout()
    {
        return m_layout;
    }

    public void columnLayout(Layout layout)
    {
        m_layout = layout;
    }
}
