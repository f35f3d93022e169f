package jcolumn;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableCellModel;

/**
 * A quote table column, known by its numeric id. The first column built for an id is registered,
 * so column lists can be filled from ids.
 */
public class Column implements jtable.basic.IColumn {

    private static final Map<Integer, Column> REGISTRY = new HashMap<Integer, Column>();

    private final int id;
    private final ColumnNode node;
    private final ColumnGroups groups = new ColumnGroups();
    private boolean shown = true;
    private String title;
    private int width;

    public Column(int id) {
        this(id, ColumnNode.DEFAULT);
    }

    public Column(int id, ColumnNode node) {
        this.id = id;
        this.node = node;
        synchronized (REGISTRY) {
            if (!REGISTRY.containsKey(id)) {
                REGISTRY.put(id, this);
            }
        }
    }

    private static final Shared SHARED = new Shared();

    /** What the columns of all tables share. */
    public static Shared getInstance() {
        return SHARED;
    }

    /** What the columns of all tables share: the sync of combo editors. */
    public static class Shared {
        private final ComboSync comboSync = new ComboSync();

        public ComboSync getComboSync() {
            return comboSync;
        }
    }

    public static Column forId(int id) {
        synchronized (REGISTRY) {
            return REGISTRY.get(id);
        }
    }

    /** The column's id; another name of getId. */
    public int getColumnId() {
        return getId();
    }

    public int getId() {
        return id;
    }

    public int getFieldId() {
        return id;
    }

    public ColumnNode getNode() {
        return node;
    }

    public String getTitle() {
        return title != null ? title : String.valueOf(id);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeaderText() {
        return getTitle();
    }

    public String getDisplayName() {
        return getTitle();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** Tooltip of the column header: its title. */
    public String getToolTipText(TableCellModel model) {
        return getTitle();
    }

    /** What the column's header tooltip tells beyond its title, or null. */
    public String getDetails() {
        String tip = getToolTipText((TableCellModel) null);
        return tip == null || tip.equals(getTitle()) ? null : tip;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean supportsTableLayout() {
        return true;
    }

    public TableCellRenderer getHeaderRenderer() {
        return null;
    }

    /**
     * The value the column shows for a row; null when the column has none.
     */
    public Object valueOf(Object row) {
        return null;
    }

    public void applyStyle(JLabel label) {
        label.setHorizontalAlignment(node.isNumeric() ? JLabel.RIGHT : JLabel.LEFT);
    }

    /**
     * Orders columns by title, then by id.
     */
    public int compareOrder(Column other) {
        int c = getTitle().compareToIgnoreCase(other.getTitle());
        return c != 0 ? c : Integer.compare(id, other.id);
    }

    @Override
    public String toString() {
        return getTitle();
    }

    /** The column chooser groups this column is listed under. */
    public ColumnGroups getGroups() {
        return groups;
    }

    /** The chooser groups of the column as categories by name; a column of no group is under Columns. */
    public java.util.List getCategories() {
        java.util.List categories = new java.util.ArrayList();
        for (Object group : groups) {
            categories.add(new ColumnCategory(String.valueOf(group)));
        }
        if (categories.isEmpty()) {
            categories.add(new ColumnCategory(trader.common.tag.DateTimeTags.COLUMNS.getText()));
        }
        return categories;
    }

    /** The width the table starts the column with: its width, or 75. */
    public int getPreferredWidth() {
        return width > 0 ? width : 75;
    }

    /** The cell renderer, or null for the table's own. */
    public TableCellRenderer getCellRenderer(TableCellModel model) {
        return null;
    }

    /** Sets up the rendered cell of the row: by default shows valueOf(row) as text. */
    public void customizeCell(TableCellModel model, Object row, java.awt.Component cell, boolean isSelected, boolean hasFocus) {
        if (cell instanceof JLabel) {
            Object value = valueOf(row);
            ((JLabel) cell).setText(value == null ? "" : value.toString());
            applyStyle((JLabel) cell);
        }
    }

    public String getToolTipText(TableCellModel model, Object row, java.awt.event.MouseEvent event) {
        return null;
    }

    public boolean shown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
