package veldaren.wintab.window;

import trader.tab.TabWindow;

/** Disposes of a restored window whose content could not be applied. */
public class FailedWindowCleanup implements Runnable {

	private final TabWindow window;

	public FailedWindowCleanup() {
		this(null, null);
	}

	public FailedWindowCleanup(WindowTabOpener p0, TabWindow p1) {
		window = p1;
	}

	public void run() {
		if (window != null)
			window.dispose();
	}
}
