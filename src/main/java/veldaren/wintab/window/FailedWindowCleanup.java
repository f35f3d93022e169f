package veldaren.wintab.window;

import trader.tab.TabWindow;

public class FailedWindowCleanup implements Runnable {

	public FailedWindowCleanup() {
	}

	public FailedWindowCleanup(WindowTabOpener p0, TabWindow p1) {
	}

	public void run() {
	}
}
