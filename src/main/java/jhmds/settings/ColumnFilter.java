package jhmds.settings;

/**
 * One column of a table's settings: which column, and whether it is shown.
 */
public class ColumnFilter {
    private final ColumnDescription description;
    private boolean active;

    public ColumnFilter(ColumnDescription description, boolean active) {
        this.description = description;
        this.active = active;
    }

    public ColumnDescription getDescription() {
        return description;
    }

    /** The column's name as its header shows it. */
    public String getHeaderText() {
        return description.getKey();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ColumnFilter copy() {
        return new ColumnFilter(description, active);
    }
}
