package trader.common;

import trader.tab.TabWindow;

public class WindowBounds {

	public static boolean isOnScreen(TabWindow p0) {
		return false;
	}
}
