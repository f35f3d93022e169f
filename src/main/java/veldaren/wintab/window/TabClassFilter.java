package veldaren.wintab.window;

import veldaren.wintab.TabComponent;

import trader.tab.Tab;

/** Takes the tabs of the opener's class. */
public class TabClassFilter {

	private final WindowTabOpener opener;

	public TabClassFilter() {
		this(null);
	}

	public TabClassFilter(WindowTabOpener opener) {
		this.opener = opener;
	}

	public boolean accepts(Tab tab) {
		// a tab in a window of another opener's name belongs to that opener
		Object shown = tab instanceof TabComponent ? ((TabComponent) tab).getTab() : tab;
		return opener != null && WindowTabOpener.accessTabClass(opener).isInstance(shown)
			&& (tab.getWindow() == null || tab.getWindow().getName().equals(opener.getName()));
	}
}
