package jcolumn;

import java.util.ArrayList;

/**
 * The columns a layout shows, in display order. A column added by id comes from the column set
 * the list belongs to.
 */
@SuppressWarnings("serial")
public class TickerColumns extends ArrayList<Column> {

    private final FlaggedColumnSet columnSet;

    public TickerColumns() {
        this(null);
    }

    public TickerColumns(FlaggedColumnSet columnSet) {
        this.columnSet = columnSet;
    }

    public Column findById(int id) {
        for (Column column : this) {
            if (column.getId() == id) {
                return column;
            }
        }
        return null;
    }

    /** Adds the set's column of that id at the position; an id the set lacks adds nothing. */
    public void addColumn(int id, int position) {
        Column column = columnSet == null ? null : columnSet.getColumns().findById(id);
        if (column == null) {
            return;
        }
        add(Math.min(Math.max(position, 0), size()), column);
    }

    public TickerColumns copy() {
        TickerColumns copy = new TickerColumns(columnSet);
        copy.addAll(this);
        return copy;
    }
}
