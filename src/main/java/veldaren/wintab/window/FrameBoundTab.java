package veldaren.wintab.window;

import trader.tab.TabWindow;

public class FrameBoundTab {

	public void attachTo(TabWindow p0) {
	}

	public Object getWindowOptions() {
		return null;
	}
}
