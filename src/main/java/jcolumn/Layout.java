package jcolumn;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

/**
 * A named arrangement of the columns of a column set: which of them are visible, in which order,
 * and whether the layout is compact or read-only.
 */
public class Layout {

    private final FlaggedColumnSet columnSet;
    private final List<Column> visibleColumns = new ArrayList<Column>();
    private String name;
    private boolean compact;
    private boolean readOnly;

    public Layout(FlaggedColumnSet columnSet) {
        this.columnSet = columnSet;
        this.name = columnSet.getName();
        for (Column column : columnSet.getColumns()) {
            visibleColumns.add(column);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FlaggedColumnSet getColumnSet() {
        return columnSet;
    }

    /** Every column the layout can show. */
    public Columns getAllColumns() {
        return columnSet.getColumns();
    }

    /** The visible columns, in display order. */
    public Columns getColumns() {
        Columns columns = new Columns();
        for (Column column : visibleColumns) {
            columns.add(column);
        }
        return columns;
    }

    public List<Column> getVisibleColumns() {
        return visibleColumns;
    }

    public Column getColumn(int index) {
        return index >= 0 && index < visibleColumns.size() ? visibleColumns.get(index) : null;
    }

    /** A new layout of the same column set, as it was before any change. */
    public Layout getDefaultLayout() {
        return columnSet.newLayout();
    }

    public Layout getBaseLayout() {
        return getDefaultLayout();
    }

    /** Sets up the layout's market data columns for the application. */
    public void configure(ClientApplication app) {
        for (Column column : visibleColumns) {
            if (column instanceof TickerColumn) {
                ((TickerColumn) column).init(app, this, column.getId());
            }
        }
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** Primary columns are the required ones; a change to one of them rebuilds the table. */
    public static boolean isPrimary(Column column) {
        return column != null && column.isRequired();
    }

    @Override
    public String toString() {
        return name;
    }
}
