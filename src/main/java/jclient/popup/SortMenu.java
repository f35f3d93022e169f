/*
 * Submenu labeled for sorting by the right-clicked column in one fixed SortType.
 */
package jclient.popup;

import javax.swing.JMenu;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.sort.SortDataPoint;

import trader.common.tag.Tags;

public class SortMenu extends JMenu implements ColumnAwareMenu {
    private final SortType sortType;
    private Column column;

    public SortMenu(SortType sortType) {
        this.sortType = sortType;
    }

    public void update(CustomTable table, Column column) {
        boolean dataPipeline=PopupFlags.enabled;

        // With PopupFlags.enabled false and a sortable column, the label joins the SORT_BY text,
        // the column header and the sort type description with spaces; for a header of "Price" the
        // header part reads "Price". Every other case hides the menu, and the column is stored
        // only while the flag is false.
        if (!dataPipeline) {
            this.column = column;
            if (SortDataPoint.isSortable(table, column)) {
                setVisible(true);
                StringBuilder label = new StringBuilder(
                        Tags.SORT_BY.text()).append(" ");
                label.append(this.column.getHeaderText()).append(" ");
                label.append(sortType.description());
                setText(label.toString());
                return;
            }
        }

        setVisible(false);
    }

    public SortType getSortType() {
        return sortType;
    }
}
