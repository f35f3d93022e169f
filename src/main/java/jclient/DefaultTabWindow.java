package jclient;

import trader.common.WindowSlot;
import trader.tab.TabWindow;

public class DefaultTabWindow extends TabWindow {

	public DefaultTabWindow() {
	}

	public DefaultTabWindow(Object p0, WindowSlot p1, String p2) {
	}
}
