package veldaren.wintab;

import trader.tab.TabFrame;
import trader.tab.TabWindow;
import trader.tab.TraderTab;
import veldaren.wintab.window.FrameBoundTab;

/**
 * A tab of a tab window: activating it selects it in its window.
 */
public class WindowTab extends FrameBoundTab implements TraderTab {

	private final ResultListener listener = new ResultListener();
	private int load;

	public void activate() {
		TabWindow window = getWindow();
		if (window != null) {
			window.selectTab(this);
		}
	}

	public WindowTab getController() {
		return this;
	}

	/** The frame of the tab: the tab window it is attached to. */
	public TabFrame getFrame() {
		return getWindow();
	}

	public boolean isToolTab() {
		return false;
	}

	public Object getListener() {
		return listener;
	}

	/** How busy the tab is; a new window goes next to the least loaded one when no slot is free. */
	public int getLoad() {
		return load;
	}

	public void setLoad(int load) {
		this.load = load;
	}
}
