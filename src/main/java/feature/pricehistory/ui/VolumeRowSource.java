/*
 * Table cell model whose rows are PriceHistoryEntry objects, with direction and refresh time read
 * from a PriceHistoryNavigator. setRows replaces every row in order, while addEntry passes an
 * entry to the navigator and adds no table row. decorateCell paints alternating row colours and
 * sets a dark background on the row whose time equals the navigator's refresh time. One active
 * flag backs isActive, isAbbreviated and setOddRowCount.
 */
package feature.pricehistory.ui;

import feature.pricehistory.PriceHistoryEntry;
import feature.pricehistory.columns.DateColumn;
import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.tape.TapeDirection;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import jclient.ClientApplication;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnDefinitions;
import jtable.basic.IColumn;
import jtable.basic.ResearchView;
import jtable.basic.TableCellModel;
import jtable.expandable.MarkerCellRenderer;
import jtable.layout.CellColors;

public class VolumeRowSource extends TableCellModel
        implements ResearchView {
    /**
     * Two steps darker than Color.DARK_GRAY; the background for the row matching the refresh time.
     */
    private static final Color highlightColor = Color.DARK_GRAY.darker().darker();

    protected static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    private final PriceHistoryNavigator navigation;
    /**
     * Only setActive changes it; ScaledVolumeSource reads it through isActive.
     */
    private boolean active;

    public TapeDirection getDirection() {
        return navigation.getDirection();
    }

    public boolean isActive() {
        return active;
    }

    /** Volumes are shortened (K, M) while the view is active. */
    public boolean isAbbreviated() {
        return active;
    }

    void setActive(boolean flag) {
        active = flag;
    }

    /** Most days traded a million or more: their volumes are shortened. */
    public void setOddRowCount(boolean flag) {
        setActive(flag);
    }

    /** Shows the rows, in their order. */
    public void setRows(jtable.basic.RowList rows) {
        // Clears first, so the model holds exactly the given rows; an empty list leaves it empty.
        clearRows();
        for (int i = 0; i < rows.size(); i++) {
            addRow(rows.get(i));
        }
    }

    /**
     * The navigator supplies the direction and refresh time and receives added entries.
     */
    VolumeRowSource(PriceHistoryNavigator navigation, ColumnDefinitions definitions) {
        super(definitions);
        this.navigation = navigation;
    }

    /**
     * Looks up the column under the DATE description key; returns null when no column has that key
     * or the column there is not a DateColumn.
     */
    public DateColumn getDateColumn() {
        DateColumn dateColumn = null;
        int k = getColumnDefinitions().indexOf(ColumnDescriptions.DATE.getKey());
        if (k != -1) {
            IColumn column = getColumn(k, -1);
            IColumn candidate = column;
            if (!PriceHistoryActions.debugMode) {
                if (!(candidate instanceof DateColumn)) {
                    return dateColumn;
                }
                candidate = column;
            }
            dateColumn = (DateColumn) candidate;
        }
        return dateColumn;
    }

    /**
     * Hands the entry to the navigator; no row is added to this model.
     */
    public void addEntry(PriceHistoryEntry entry) {
        navigation.addEntry(entry);
    }

    public Color darkenedColor(Color color) {
        return CellColors.darken(color);
    }

    @Override
    public void decorateCell(JTable table, Component component, int row, int column, boolean selected, boolean focused) {
        boolean debugMode = PriceHistoryActions.debugMode;
        // Rows are cast to PriceHistoryEntry, so every row added through setRows must be one.
        PriceHistoryEntry entry = (PriceHistoryEntry) getRowObject(row, -1);
        // With a refresh time of 0, no row is checked for the highlight; otherwise each row's time
        // is compared with it. Alternating row colours follow in both cases.
        long refreshTime = navigation.getRefreshTime();
        if (!debugMode) {
            if (refreshTime != 0L) {
                // highlight the row received at the last refresh
                if (entry.getTime() == navigation.getRefreshTime()) {
                    component.setBackground(highlightColor);
                }
                MarkerCellRenderer.renderAlternatingRow(this, component, row, column, selected);
            } else {
                MarkerCellRenderer.renderAlternatingRow(this, component, row, column, selected);
            }
        }
        // The inherited decoration runs last, after the row colours are set.
        super.decorateCell(table, component, row, column, selected, focused);
    }
}
