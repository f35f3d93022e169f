/*
 * Context menu for the price-history table header, holding the navigation-direction submenu and a
 * jump-to submenu whose single item runs the jump-to-specific-date-time filter action from the
 * actions context. It appears only for popup-trigger mouse events that land on a header column.
 */
package feature.pricehistory.ui;

import solleza.data.TapeFilterActionType;

import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import pelbetec.ThemedPopupMenu;

import jtable.basic.GridTable;

import trader.common.Colors;
import trader.common.tag.Tags;

public class ColumnHeaderPopupMenu extends ThemedPopupMenu {
    private GridTable table;
    private PriceHistoryActions context;

    public ColumnHeaderPopupMenu(GridTable table, PriceHistoryActions context) {
        this.table = table;
        this.context = context;
        addItem(new NavigationDirectionMenu(this.context));
        JMenu menu2 = Tags.JUMP_TO.createMenu();
        menu2.add(new JMenuItem(this.context.getFilterAction(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME)));
        addItem(menu2);
    }

    /**
     * Shows the menu at the click point only when the platform reports a popup trigger and the
     * click maps to a header column; clicks on empty header space are ignored.
     */
    void showIfPopupTrigger(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger() && table.getColumnFromHeaderClick(mouseevent) != null) {
            show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
        }
    }

    /**
     * Destroys the menu's child components through Colors.destroyChildren; PriceHistoryTable calls
     * this from its destroy and then drops its reference to the menu.
     */
    public void refreshTheme() {
        Colors.destroyChildren(this);
    }
}
