package veldaren.wintab.window;

import trader.tab.TabWindow;

/** Shows a restored window whose show waited for the main frame, once the startup is through. */
public class DeferredShowListener implements Runnable {

	private final TabWindow window;

	public DeferredShowListener() {
		this(null, null);
	}

	public DeferredShowListener(WindowTabOpener p0, TabWindow p1) {
		window = p1;
	}

	public void run() {
		if (window != null)
			window.restore();
	}
}
