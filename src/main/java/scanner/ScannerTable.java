package scanner;

import javax.swing.JTable;

import jclient.GridCellPanel;

/**
 * The table of a scanner page, showing one row per contract.
 */
public class ScannerTable extends JTable
{
    private final GridCellPanel m_cell;
    private final TableContext m_context;

    public ScannerTable(GridCellPanel cell, TableContext context)
    {
        m_cell = cell;
        m_context = context;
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
}
