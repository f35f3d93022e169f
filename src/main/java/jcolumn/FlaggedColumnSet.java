package jcolumn;

/**
 * A named set of columns from which layouts are made. The set is filled from its column ids
 * (getColumnIndexes, then getExtraColumnIndexes when extra columns are on) and then by
 * addColumns; resetColumns gives the subclasses a second pass.
 */
public class FlaggedColumnSet {

    public static final int DEFAULT_FLAGS = 0;

    public static final FlaggedColumnSet DEFAULT = new FlaggedColumnSet("Default", false);
    public static final FlaggedColumnSet INSTANCE = DEFAULT;
    public static final FlaggedColumnSet FLAGGED_LAYOUT = new FlaggedColumnSet("Flagged", true);
    public static final FlaggedColumnSet SCANNER = new FlaggedColumnSet("Scanner", false);
    public static final FlaggedColumnSet SIDECAR = new scanner.sidecar.SidecarColumnSet();
    public static final FlaggedColumnSet REBALANCE = new FlaggedColumnSet("Rebalance", false);

    protected static final ColumnGroups SPREAD = ColumnGroups.SPREAD;
    protected static final ColumnGroups TRAILING = ColumnGroups.TRAILING;

    private final String name;
    private final boolean extra;
    protected int[] baseIds = new int[0];
    private int[] defaultIds = new int[0];
    private String tableKey;
    private Layout layout;

    public FlaggedColumnSet(String name, boolean extra) {
        this.name = name;
        this.extra = extra;
        this.tableKey = name;
    }

    protected FlaggedColumnSet(String name, int[] ids, int flags) {
        this(name, flags != DEFAULT_FLAGS);
        this.defaultIds = ids != null ? ids.clone() : new int[0];
    }

    public String getName() {
        return name;
    }

    public String getTableKey() {
        return tableKey;
    }

    public boolean isExtra() {
        return extra;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isEditable() {
        return true;
    }

    /** How the set's page displays its contracts. */
    protected belvalio.DisplayType getDisplayType() {
        return belvalio.DisplayType.DEFAULT;
    }

    /** Ids added when the set is expanded. */
    protected int[] expandedIds() {
        return new int[0];
    }

    /** Extra ids used while the page's display settings are off. */
    protected int[] fallbackIds() {
        return new int[0];
    }

    protected int[] defaultIds() {
        return defaultIds;
    }

    protected int[] baseIds() {
        return baseIds;
    }

    protected int[] getColumnIndexes() {
        return defaultIds();
    }

    protected int[] getExtraColumnIndexes() {
        return baseIds();
    }

    protected static int[] merge(int[] a, int[] b) {
        int[] result = new int[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public void addColumns(Columns columns) {
    }

    public void resetColumns(Columns columns) {
    }

    /** The columns a new layout shows: the set's own ids, without the extra ones it only offers. */
    public Columns getDefaultColumns() {
        Columns columns = new Columns();
        for (int id : getColumnIndexes()) {
            columns.addId(id);
        }
        addColumns(columns);
        resetColumns(columns);
        return columns;
    }

    public Columns getColumns() {
        Columns columns = new Columns();
        for (int id : getColumnIndexes()) {
            columns.addId(id);
        }
        if (extra) {
            for (int id : getExtraColumnIndexes()) {
                columns.addOptionalId(id);
            }
        }
        addColumns(columns);
        resetColumns(columns);
        return columns;
    }

    public Layout newLayout() {
        return new Layout(this);
    }

    public Layout createLayout() {
        return newLayout();
    }

    public Layout toLayout() {
        return newLayout();
    }

    /** The set's own shared layout, made on first use. */
    public synchronized Layout getLayout() {
        if (layout == null) {
            layout = newLayout();
        }
        return layout;
    }

    protected Layout createDefaultLayout() {
        return newLayout();
    }

    protected Layout createCompactLayout() {
        Layout layout = newLayout();
        layout.setCompact(true);
        return layout;
    }

    @Override
    public String toString() {
        return name;
    }
}
