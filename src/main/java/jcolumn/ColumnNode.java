package jcolumn;

/**
 * Kind of value a column shows, which decides how it is formatted and aligned.
 */
public class ColumnNode {

    public static final ColumnNode DEFAULT = new ColumnNode("default", false);
    public static final ColumnNode PERCENT = new ColumnNode("percent", true);
    public static final ColumnNode C = new ColumnNode("text", false);
    public static final ColumnNode E = new ColumnNode("size", true);
    public static final ColumnNode L = new ColumnNode("choice", false);
    public static final ColumnNode M = new ColumnNode("entity", false);
    public static final ColumnNode f = new ColumnNode("number", true);
    public static final ColumnNode p = new ColumnNode("scaled", true);

    private final String name;
    private final boolean numeric;

    private ColumnNode(String name, boolean numeric) {
        this.name = name;
        this.numeric = numeric;
    }

    public boolean isNumeric() {
        return numeric;
    }

    @Override
    public String toString() {
        return name;
    }
}
