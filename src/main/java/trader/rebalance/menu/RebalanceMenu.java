/*
 * Builds the rebalance menu in four headed sections and adds some items only when features,
 * permissions or access level allow them. Seven items are kept in fields and exposed through
 * static getters; the rest are added and not kept. updateItems refreshes the item states through
 * the updater and then adjusts the popup.
 */
package trader.rebalance.menu;

import javax.swing.JMenuItem;

import jclient.BulletinHolder;
import jclient.ClientApplication;

import pelbetec.HotkeyMgr;

import veldaren.TagMenu;

import trader.common.tag.DateTimeTags;
import trader.tab.TabModel;

class RebalanceMenu extends TagMenu {

    private final JMenuItem positionsItem;

    private final JMenuItem targetsItem;

    private final JMenuItem allocateItem;

    /**
     * Not final: it stays null when the trading feature is hidden, so getTradingItem can return
     * null.
     */
    private JMenuItem tradingItem;

    private final JMenuItem dialogItem;

    private final JMenuItem firstItem;

    private final JMenuItem lastItem;

    /**
     * Built during field initialisation with a reference to this menu, before any item exists.
     */
    private final jclient.action.ui2menu.MenuItemUpdater actionHelper = new RebalanceMenuUpdater(this);

    public RebalanceMenu() {

        super(DateTimeTags.MENU_TITLE);

        // Reused for each separate feature and permission check below, so its meaning changes from
        // check to check.
        boolean showTrading;

        ClientApplication clientApp = ClientRegistry.getClient();

        BulletinHolder bulletins = clientApp.getBulletins();

        HotkeyMgr hotkeys = AppContext.getInstance().getHotkeyManager();

        TabModel tabModel = clientApp.getTabModel();

        addHeader(DateTimeTags.TOP_SECTION);
        firstItem = jclient.action.ui2menu.MenuItemFactory.createFirstItem();
        add(firstItem);
        // The trading item is built only when the feature says it is visible.
        showTrading = ClientRegistry.getClient().getFeatures().isTradingItemVisible();
        if (showTrading) {
            tradingItem = jclient.action.ui2menu.MenuItemFactory.createTradingItem(tabModel, true);
            add(tradingItem);
        }
        add(jclient.action.ui2menu.MenuItemFactory.createCheckItem(true));
        add(jclient.action.ui2menu.MenuItemFactory.createHotkeyItem(hotkeys));
        positionsItem = jclient.action.ui2menu.MenuItemFactory.createPositionsItem();
        add(positionsItem);
        targetsItem = jclient.action.ui2menu.MenuItemFactory.createTargetsItem();
        add(targetsItem);
        add(jclient.action.ui2menu.MenuItemFactory.createBulletinItem(bulletins, true));
        // Here the flag holds the trading permission, which controls the trading hotkey item.
        showTrading = ClientRegistry.getClient().getPermissions().allowsTradingAction();
        if (showTrading) {
            add(jclient.action.ui2menu.MenuItemFactory.createTradingHotkeyItem(hotkeys));
        }
        lastItem = jclient.action.ui2menu.MenuItemFactory.createLastItem();
        add(lastItem);
        addHeader(DateTimeTags.MIDDLE_SECTION);
        // Here the flag holds the restricted setting, so the hotkey entry is added only when
        // hotkey options are not restricted.
        showTrading = clientApp.getFeatures().getHotkeyOptions().isRestricted();
        if (!showTrading) {
            add(new HotkeyEntry());
        }

        // The allocate item is always built and stored, but only full-access users get it in the
        // menu; getAllocateItem returns it either way.
        allocateItem = jclient.action.ui2menu.MenuItemFactory.createAllocateItem(tabModel);
        showTrading = clientApp.hasFullAccess();
        if (showTrading) {
            add(allocateItem);
        }
        add(new CorporateHotkeyEntry());
        addHeader(DateTimeTags.LOWER_SECTION);

        dialogItem = jclient.action.ui2menu.MenuItemFactory.createDialogItem(true);
        add(dialogItem);
        add(jclient.action.ui2menu.MenuItemFactory.createOptionsItem());
        addHeader(DateTimeTags.BOTTOM_SECTION);
        add(jclient.action.ui2menu.MenuItemFactory.createHotkeyListItem(hotkeys));
        showTrading = clientApp.getPermissions().allowsTradingAction();
        // The advanced item needs all three: trading permission, full access and advanced user.
        if (showTrading && clientApp.hasFullAccess() && clientApp.isAdvancedUser()) {
            add(jclient.action.ui2menu.MenuItemFactory.createAdvancedItem());
        }
        finishMenu();
        addMenuListener(new ResearchView(this));
    }

    public void updateItems() {
        // The updater got this menu at construction; the popup is adjusted after the item states
        // change.
        actionHelper.update(ClientRegistry.getClient());
        jclient.PopupMenus.adjust(getPopupMenu());
    }

    static JMenuItem getPositionsItem(RebalanceMenu menu) {
        return menu.positionsItem;
    }

    static JMenuItem getTargetsItem(RebalanceMenu menu) {
        return menu.targetsItem;
    }

    static JMenuItem getAllocateItem(RebalanceMenu menu) {
        return menu.allocateItem;
    }

    static JMenuItem getTradingItem(RebalanceMenu menu) {
        return menu.tradingItem;
    }

    static JMenuItem getDialogItem(RebalanceMenu menu) {
        return menu.dialogItem;
    }

    static JMenuItem getFirstItem(RebalanceMenu menu) {
        return menu.firstItem;
    }

    static JMenuItem getLastItem(RebalanceMenu menu) {
        return menu.lastItem;
    }
}
