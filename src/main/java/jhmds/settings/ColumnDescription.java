package jhmds.settings;

/**
 * One column a time and sales or price history table can show: its id, its text key and its
 * default width.
 */
public class ColumnDescription {

    private final int id;
    private final String key;
    private final int width;

    public ColumnDescription(int id, String key, int width) {
        this.id = id;
        this.key = key;
        this.width = width;
    }

    public int getId() {
        return id;
    }

    /** The key of the column's header text. */
    public String getKey() {
        return key;
    }

    public String getNameKey() {
        return key;
    }

    public int getWidth() {
        return width;
    }

    public String toString() {
        return key;
    }
}
