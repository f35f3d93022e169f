package jclient.popup;

import static trader.common.tag.Tags.AGGREGATE_COLUMN;
import static trader.common.tag.Tags.AGGREGATE_TABLE;
import static trader.common.tag.Tags.STATISTIC_MENU_TEXT;

import javax.swing.JMenu;

import jclient.CustomTable;

import jcolumn.AggregateColumn;
import jcolumn.Column;
import jcolumn.ScopedColumn;

import trader.common.tag.ColumnTag;

/**
 * Menu with column and table scoped items, shown only for aggregate columns.
 */
public class AggregateMenu extends JMenu {
    private final ColumnScopeMenuItem ascendingFilter;
    private final ColumnScopeMenuItem descendingFilter;

    private ScopedColumn selectedColumn;
    public AggregateMenu() {
        super(AGGREGATE_COLUMN.text());
        // The two items differ only in the boolean; both apply only to AggregateColumn.
        ascendingFilter = new ColumnScopeMenuItem(false, AGGREGATE_COLUMN, AGGREGATE_TABLE, AggregateColumn.class);
        descendingFilter = new ColumnScopeMenuItem(true, AGGREGATE_COLUMN, AGGREGATE_TABLE, AggregateColumn.class);
        add(ascendingFilter);
        add(descendingFilter);
    }

    /**
     * Updates the element by taking into consideration the column at which the right
     * click was detected. If the column is not eligible for such
     * action, the menu will not be displayed to the user
     *
     * @param table  the component in which the right click was detected
     * @param column the column at which the right click was detected
     */
    public void update(CustomTable table, Column column) {
        // Subclasses of AggregateColumn also match. The cast requires every such column to be a
        // ScopedColumn.
        if (column != null && AggregateColumn.class.isAssignableFrom(column.getClass())) {
            selectedColumn = (ScopedColumn) column;
            boolean dataSelection=PopupFlags.enabled;

            // With the flag set, the column is cleared, so the menu stays hidden.
            if(dataSelection){ selectedColumn = null;}
        } else {
            selectedColumn = null;
        }

        // Both items are updated even when the menu is hidden, so they never keep state from an
        // earlier column.
        ascendingFilter.update(column, table);
        descendingFilter.update(column, table);
        setVisible(selectedColumn != null);

    }

    /**
     * Returns the menu label, naming the column or table scope
     * of the selected column.
     *
     * @return the menu label
     */
    @Override
    public String getText() {
        // With no selected column, the label is empty.
        if (selectedColumn == null) {
            return "";
        }
        StringBuilder text;
        ColumnTag type = STATISTIC_MENU_TEXT;
        // With the flag off, the label is the statistic text, a space, then the column or table
        // text. With the flag set, it is the statistic text alone.
        if (!PopupFlags.enabled) {
            text = new StringBuilder()
                    .append(type.text())
                    .append(" ");
            if(selectedColumn.isColumnScoped()){
                text.append(AGGREGATE_COLUMN.text());
            } else {
                text.append(AGGREGATE_TABLE.text());
            }

        } else {
            text = new StringBuilder()
                    .append(type.text());
        }
        return text.toString();
    }
}
