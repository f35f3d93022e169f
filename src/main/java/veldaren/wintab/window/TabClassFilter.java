package veldaren.wintab.window;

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
		return opener != null && WindowTabOpener.accessTabClass(opener).isInstance(tab)
			&& (tab.getWindow() == null || tab.getWindow().getName().equals(opener.getName()));
	}
}
