package jcolumn;

/**
 * Kind of value a column shows, which decides how it is formatted and aligned.
 */
public class ColumnNode {

    public static final ColumnNode DEFAULT = new ColumnNode("default", false);
    public static final ColumnNode PERCENT = new ColumnNode("percent", true);
    public static final ColumnNode TEXT = new ColumnNode("text", false);
    public static final ColumnNode SIZE = new ColumnNode("size", true);
    public static final ColumnNode CHOICE = new ColumnNode("choice", false);
    public static final ColumnNode ENTITY = new ColumnNode("entity", false);
    public static final ColumnNode NUMBER = new ColumnNode("number", true);
    public static final ColumnNode SCALED = new ColumnNode("scaled", true);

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
