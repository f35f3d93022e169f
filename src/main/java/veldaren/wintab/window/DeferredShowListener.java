package veldaren.wintab.window;

import trader.tab.TabWindow;

public class DeferredShowListener {

	public DeferredShowListener() {
	}

	public DeferredShowListener(WindowTabOpener p0, TabWindow p1) {
	}
}
