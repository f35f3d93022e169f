package veldaren.wintab.window;

import trader.tab.TabWindow;

/**
 * A tab that is shown in a tab window; the window it is attached to is its frame.
 */
public class FrameBoundTab {

	private TabWindow window;
	private Object windowOptions;

	public void attachTo(TabWindow window) {
		this.window = window;
	}

	public TabWindow getWindow() {
		return window;
	}

	public Object getWindowOptions() {
		return windowOptions;
	}

	public void setWindowOptions(Object windowOptions) {
		this.windowOptions = windowOptions;
	}
}
