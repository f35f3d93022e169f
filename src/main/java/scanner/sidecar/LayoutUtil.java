package scanner.sidecar;

import java.util.Iterator;

import jcolumn.Layout;
import jcolumn.TickerColumns;

import scanner.Column;
import scanner.Columns;
import scanner.sidecar.led.LedIndicatorColumn;

/**
 * Utility class for applying scanner sidecar layouts to a Layout's ticker columns.
 * Handles column ordering and display type-aware column injection.
 */
public class LayoutUtil {

    /**
     * Applies LED/data-capable columns from the provided Columns set into the given Layout.
     *
     * @param columns the scanner columns to apply, may be null
     * @param layout the layout to modify
     */
    public static void applyLedColumns(Columns columns, Layout layout)
    {
        // A null set leaves the layout untouched; otherwise the layout's ticker columns are
        // cleared and rebuilt.
        if (columns == null)
            return;

        TickerColumns layoutColumns = layout.getTickerColumns();
        // The snapshot is taken before clearing, so existing column objects can be reused and the
        // indicator's old position found.
        TickerColumns defaultColumns = (TickerColumns) layoutColumns.copy();
        layoutColumns.clear();

        int position = 0;
        boolean dataColumnsInserted = false;
        int indicatorColumnIndex = -1;
        Column column;

        // Only checks whether any column wants LED display; the indicator is added only in that
        // case.
        for (Iterator i = columns.iterator(); i.hasNext();)
        {
            column = (Column) i.next();
            if (column.getDisplayType().supportsLedDisplay())
            {
                dataColumnsInserted = true;
                break;
            }
        }

        if (dataColumnsInserted)
        {
            // Remembers where the indicator sat in the old layout so it can go back at the same
            // index.
            for (int i = 0; i < defaultColumns.size(); i++)
            {
                jcolumn.Column jcol = (jcolumn.Column) defaultColumns.get(i);
                if (jcol.getId() == 2041) // LED indicator column ID
                {
                    indicatorColumnIndex = i;
                    break;
                }
            }
        }

        // Data columns are added in scanner order; an existing column object is reused, else a new
        // one is created at the running position.
        for (Iterator i = columns.iterator(); i.hasNext();)
        {
            column = (Column) i.next();
            if (column.getDisplayType().supportsDataDisplay())
            {
                jcolumn.Column jcol = defaultColumns.findById(column.getColId());
                if (jcol == null)
                    layoutColumns.addColumn(column.getColId(),position);
                else
                    layoutColumns.add(jcol);

                // Counts only data columns, so it always equals the current size of the rebuilt
                // list.
                position++;
            }
        }

        if (dataColumnsInserted)
        {
            LedIndicatorColumn ledColumn = null;

            // With no indicator in the old layout, a new one is inserted right after each column
            // with ID 99.
            if (indicatorColumnIndex == -1)
            {
                for (int i = 0; i < layoutColumns.size(); i++)
                {
                    jcolumn.Column jcol = (jcolumn.Column) layoutColumns.get(i);
                    if (jcol.getId() == 99)
                    {
                        ledColumn = new LedIndicatorColumn();
                        layoutColumns.add(i+1,ledColumn);
                    }
                }
            }
            else
            {
                // Reuses the old indicator, at its old index when the rebuilt list is long enough,
                // else at the end. Example: old index 3 with two data columns puts it last.
                ledColumn = (LedIndicatorColumn) defaultColumns.findById(2041);
                if (layoutColumns.size() > indicatorColumnIndex)
                    layoutColumns.add(indicatorColumnIndex, ledColumn);
                else
                    layoutColumns.add(ledColumn);
            }

            // LED columns are looked up in the default layout's full column set, not the current
            // one; IDs it lacks are skipped.
            TickerColumns ledColumns = new TickerColumns();
            for (Iterator i = columns.iterator(); i.hasNext();)
            {
                column = (Column) i.next();
                if (column.getDisplayType().supportsLedDisplay())
                {
                    jcolumn.Column jcol = layout.getDefaultLayout().getAllColumns().findById(column.getColId());
                    if (jcol != null)
                        ledColumns.add(jcol);
                }
            }
            // The indicator shows the LED-capable columns in scanner order.
            if (ledColumn != null)
                ledColumn.setColumns(ledColumns);
        }
    }

    /**
     * Checks whether the current layout's data columns match the expected scanner columns.
     *
     * @param columns the expected scanner columns
     * @param layout the current layout to compare
     * @return true if the layout's data columns match the expected columns
     */
    public static boolean isLayoutMatching(Columns columns, Layout layout)
    {
        // Null expected columns count as a match, in line with the no-op in applyLedColumns.
        if (columns == null)
            return true;

        TickerColumns currentColumns = layout.getTickerColumns();

        // Every layout column except the LED indicator must be a data column of the scanner
        for (Iterator i = currentColumns.iterator(); i.hasNext();)
        {
            jcolumn.Column jcol = (jcolumn.Column) i.next();
            if (jcol.getId() == 2041) // LED indicator column ID
                continue;

            Column expectedColumn = columns.findByColId(jcol.getId());
            if (expectedColumn == null || !expectedColumn.getDisplayType().supportsDataDisplay())
                return false;
        }

        // Check that the data columns appear in the layout in the expected order
        int currentIndex = 0;
        // Matches each scanner data column against the next layout column, skipping one indicator
        // column before each comparison.
        for (Iterator i = columns.iterator(); i.hasNext();)
        {
            Column expectedColumn = (Column) i.next();

            if (!expectedColumn.getDisplayType().supportsDataDisplay())
                continue;

            // Running out of layout columns while scanner columns remain counts as a mismatch.
            if (currentIndex >= currentColumns.size())
                return false;

            // Skip the indicator column
            if (((jcolumn.Column) currentColumns.get(currentIndex)).getId() == 2041)
                currentIndex++;

            if (currentIndex >= currentColumns.size())
                return false;

            if (expectedColumn.getColId() != ((jcolumn.Column) currentColumns.get(currentIndex)).getId())
                return false;

            currentIndex++;
        }

        return true;
    }

    /**
     * Reorders the ticker columns in the layout to match the order of the scanner columns.
     *
     * @param columns the scanner columns defining the desired order
     * @param layout the layout to reorder
     */
    public static void reorderDataColumns(Columns columns, Layout layout)
    {
        if (columns == null)
            return;

        TickerColumns currentColumns = layout.getTickerColumns();

        // Reorder columns to match the order of scanner columns
        int currentIndex = 0;
        // The scanner list is moved to follow the layout. currentIndex is the scanner slot the
        // next known layout column should occupy.
        for (int i = 0; i < currentColumns.size(); i++)
        {
            jcolumn.Column jcol = (jcolumn.Column) currentColumns.get(i);

            // Only columns known to the scanner are reordered
            if (!columns.containsColId(jcol.getId()))
                continue;

            // Find the next data column in the scanner columns
            Column nextColumn = (Column) columns.get(currentIndex);

            // Skips scanner columns that are not data columns; if none remain, nothing is moved.
            while (!nextColumn.getDisplayType().supportsDataDisplay())
            {
                currentIndex++;
                if (currentIndex >= columns.size())
                {
                    nextColumn = null;
                    break;
                }
                nextColumn = (Column) columns.get(currentIndex);
            }

            // Move column if the order needs adjustment
            if (nextColumn != null && jcol.getId() != nextColumn.getColId())
                columns.moveColumn(jcol.getId(), currentIndex);

            // Advances past the slot just filled, whether or not a move happened.
            currentIndex++;

            // Stops once every scanner slot has been assigned.
            if (currentIndex >= columns.size())
                return;
        }
    }
}
