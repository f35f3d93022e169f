package veldaren.wintab.window;

import jclient.ErrorCodes;
import trader.tab.Tab;

/** Takes the tabs of the opener's class; the opener looks up the window of the first one. */
public class TabWindowFilter {

	private final WindowTabOpener opener;

	public TabWindowFilter() {
		this(null, null);
	}

	public TabWindowFilter(WindowTabOpener opener, ErrorCodes errorCodes) {
		this.opener = opener;
	}

	public boolean accepts(Tab tab) {
		// a tab in a window of another opener's name belongs to that opener
		return opener != null && WindowTabOpener.accessTabClass(opener).isInstance(tab)
			&& (tab.getWindow() == null || tab.getWindow().getName().equals(opener.getName()));
	}
}
