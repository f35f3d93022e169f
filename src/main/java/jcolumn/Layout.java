package jcolumn;


import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

/**
 * A named arrangement of the columns of a column set: which of them are visible, in which order,
 * and whether the layout is compact or read-only.
 */
public class Layout implements jcolumn.sort.SortModel {

    private final FlaggedColumnSet columnSet;
    private final TickerColumns visibleColumns;
    private String name;
    private boolean compact;
    private boolean readOnly;
    private final ScannerPanel scannerPanel = new ScannerPanel();
    private jclient.Session session;

    public Layout(FlaggedColumnSet columnSet) {
        this.columnSet = columnSet;
        this.visibleColumns = new TickerColumns(columnSet);
        this.name = columnSet.getName();
        for (Column column : columnSet.getDefaultColumns()) {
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

    /** The visible columns themselves: a change to them changes the layout. */
    public TickerColumns getTickerColumns() {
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

    /** Sets up the market data and order columns of the layout's column set for the application (the hidden ones too, for their header text). */
    public void configure(ClientApplication app) {
        for (Column column : getAllColumns()) {
            if (column instanceof TickerColumn) {
                ((TickerColumn) column).setUp(app, this, column.getId());
            } else if (column instanceof SharedOrderColumn) {
                ((SharedOrderColumn) column).setUp(app, this, column.getId());
            }
        }
    }

    /** The scanner page settings of the layout. */
    public ScannerPanel scannerPanel() {
        return scannerPanel;
    }

    /** The session the layout was made for. */
    public jclient.Session getSession() {
        return session;
    }

    public void setSession(jclient.Session session) {
        this.session = session;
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

    /** Shows the column at the end; a column already shown or not in the column set is left out. */
    public boolean addColumn(Column column) {
        if (column == null || visibleColumns.contains(column) || !getAllColumns().contains(column)) {
            return false;
        }
        visibleColumns.add(column);
        return true;
    }

    /** Hides the column; a required column stays. */
    public boolean removeColumn(Column column) {
        if (column == null || column.isRequired()) {
            return false;
        }
        return visibleColumns.remove(column);
    }

    /** Moves the column at from to position to (both among the visible columns). */
    public boolean moveColumn(int from, int to) {
        if (from < 0 || from >= visibleColumns.size() || to < 0 || to >= visibleColumns.size()) {
            return false;
        }
        visibleColumns.add(to, visibleColumns.remove(from));
        return true;
    }

    /** Back to the column set's default columns and order. */
    public void reset() {
        visibleColumns.clear();
        for (Column column : columnSet.getDefaultColumns()) {
            visibleColumns.add(column);
        }
    }

    /** The settings key the layout is kept under. */
    public String settingsKey() {
        return "layout." + columnSet.getTableKey() + "." + name + ".columns";
    }

    /** The visible column ids in order, comma separated, as kept in the settings. */
    public String toSettings() {
        StringBuilder sb = new StringBuilder();
        for (Column column : visibleColumns) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(column.getId());
        }
        return sb.toString();
    }

    /**
     * Shows the columns of a settings value in its order. Unknown ids and ids outside the column
     * set are skipped; required columns missing from the value are added at the end. A value with
     * no usable id leaves the layout as it is.
     */
    public void applySettings(String value) {
        if (value == null) {
            return;
        }
        Columns all = getAllColumns();
        List<Column> restored = new ArrayList<Column>();
        for (String token : value.split(",")) {
            try {
                Column column = all.getById(Integer.parseInt(token.trim()));
                if (column != null && !restored.contains(column)) {
                    restored.add(column);
                }
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        if (restored.isEmpty()) {
            return;
        }
        for (Column column : all) {
            if (column.isRequired() && !restored.contains(column)) {
                restored.add(column);
            }
        }
        visibleColumns.clear();
        visibleColumns.addAll(restored);
    }

    public void save(java.util.Properties settings) {
        settings.setProperty(settingsKey(), toSettings());
    }

    public void restore(java.util.Properties settings) {
        applySettings(settings.getProperty(settingsKey()));
    }

    @Override
    public String toString() {
        return name;
    }

    /** A table of this layout may be sorted by any of its visible columns (by id). */
    public List sortKeys() {
        List keys = new ArrayList();
        for (Column column : getVisibleColumns()) {
            keys.add(Integer.valueOf(column.getId()));
        }
        return keys;
    }
}
