package jcolumn;

/**
 * Defaults of the column layouts: the scanner columns a cleared display flag may hide.
 */
public class ColumnDefaults {
    public static final Integer[] HIDEABLE_COLUMN_IDS = {};
}
