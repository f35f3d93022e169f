package trader.tab;

/**
 * A window or dialog whose content is a set of tabs.
 */
public interface TabbedWindow {

	Tabs getTabs();

	/** The tabs of a window, in order. */
	interface Tabs {
		int getTabCount();

		Object getTab(int index);
	}
}
