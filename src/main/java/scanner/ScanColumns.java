package scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The scanner columns of a scan, in order.
 */
public class ScanColumns
{
    private final List<Column> m_columns = new ArrayList<Column>();

    public ScanColumns(Columns columns)
    {
        if (columns != null)
            for (Iterator it = columns.iterator(); it.hasNext();)
                m_columns.add((Column) it.next());
    }

    public List<Column> getColumns()
    {
        return m_columns;
    }
}
