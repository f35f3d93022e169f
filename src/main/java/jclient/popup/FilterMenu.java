/*
 * Submenu with two ColumnScopeMenuItem entries for filter columns, one built with false and one
 * with true, each wrapped with the COLUMN_FILTER feature before it is added. update keeps the
 * right-clicked column only when it is a FilterColumn, passes the column and table to both items,
 * and shows the menu only when a column was kept. getText then names the column or table scope
 * from that stored column.
 */
package jclient.popup;

import static trader.common.tag.Tags.MIN_BY_COLUMN;
import static trader.common.tag.Tags.MIN_IN_TABLE;

import javax.swing.JMenu;

import feature.selector.MenuFeatures;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.FilterColumn;
import jcolumn.ScopedColumn;

/**
 * Menu with column and table scoped filter items, shown only for
 * filter columns.
 */
public class FilterMenu extends JMenu {
    private final ColumnScopeMenuItem ascendingFilter;
    private final ColumnScopeMenuItem descendingFilter;

    /**
     * Null whenever the last update saw no filter column or PopupFlags.enabled was true; both
     * visibility and getText depend on it.
     */
    private ScopedColumn currentColumn;
    public FilterMenu() {
        super(MIN_BY_COLUMN.text());
        ascendingFilter = new ColumnScopeMenuItem(false, MIN_BY_COLUMN, MIN_IN_TABLE, FilterColumn.class);
        descendingFilter = new ColumnScopeMenuItem(true, MIN_BY_COLUMN, MIN_IN_TABLE, FilterColumn.class);
        add(UpdateFiltersTask.withFeature(ascendingFilter, MenuFeatures.COLUMN_FILTER));
        add(UpdateFiltersTask.withFeature(descendingFilter, MenuFeatures.COLUMN_FILTER));
    }

    /**
     * Updates both items for the column at which the user right clicked.
     * The menu is visible only if that column is a filter column.
     */
    public void update(CustomTable table, Column current) {
        // The class check accepts FilterColumn and any subclass of it; a null column skips the
        // check.
        if ((current != null) && (FilterColumn.class.isAssignableFrom(current.getClass()))) {
            currentColumn = (ScopedColumn) current;

            boolean dataHandshake=PopupFlags.enabled;

            if(dataHandshake){currentColumn = null;}
        } else {
            currentColumn = null;
        }
        // Both items receive the column and table even when the menu is about to be hidden.
        ascendingFilter.update(current, table);
        descendingFilter.update(current, table);

        setVisible(currentColumn != null);
    }

    @Override
    public String getText() {
        boolean dataExpiration=PopupFlags.enabled;
        // With the flag false and no column, the constructor's MIN_BY_COLUMN label is returned.
        // Otherwise isColumnScoped chooses the label, so a column-scoped column gives the
        // MIN_BY_COLUMN text and a table-scoped one gives MIN_IN_TABLE.
        if (!dataExpiration && (currentColumn == null)) {
            return super.getText();
        }

        return currentColumn.isColumnScoped()
                ? MIN_BY_COLUMN.text()
                : MIN_IN_TABLE.text();
    }
}
