/*
 * Context menu for the table body: the navigation-direction submenu, a jump-to submenu holding the
 * jump-to-specific-date-time filter action, and an export item from the actions context.
 * PriceHistoryTable builds it on the first popup trigger, calls onBeforeShow before each show and
 * destroys it with the table.
 */
package feature.pricehistory.ui;

import solleza.data.TapeFilterActionType;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import pelbetec.ThemedPopupMenu;

import trader.common.Colors;
import trader.common.tag.Tags;

import obtator.trader.common.FocusAware;

public class TableBodyPopupMenu extends ThemedPopupMenu
        implements FocusAware {
    private final PriceHistoryActions context;

    public TableBodyPopupMenu(PriceHistoryActions context) {
        this.context = context;
        addItem(new NavigationDirectionMenu(context));
        JMenu menu2 = Tags.JUMP_TO.createMenu();
        menu2.add(new JMenuItem(this.context.getFilterAction(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME)));
        addItem(menu2);
        addItem(this.context.getExportAction().createMenuItem());
    }

    /**
     * Called before each show; its body is empty.
     */
    public void onBeforeShow() {
    }


    @Override
    public void destroy() {
        Colors.destroyChildren(this);
    }
}
