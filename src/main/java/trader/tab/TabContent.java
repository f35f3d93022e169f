package trader.tab;

import java.util.List;

import trader.action.ActionProvider;

/**
 * The panel a tab shows. A panel without actions of its own keeps the defaults.
 */
public interface TabContent {

	/** The actions the tab shows in its menus, or null. */
	default ActionProvider getActionProvider() {
		return null;
	}

	/** The hotkeys of the tab, or null. */
	default trader.common.hotkey.HotkeyHandler getHotkeyHandler() {
		return null;
	}

	/** The toolbar actions of the tab, or null. */
	default trader.action.ToolbarActions getToolbarActions() {
		return null;
	}

	/** What holds the content, or null. */
	default TabHost getTabHost() {
		return null;
	}

	/** The items of the tab's toolbar, or null. */
	default List getToolbarItems() {
		return null;
	}
}
