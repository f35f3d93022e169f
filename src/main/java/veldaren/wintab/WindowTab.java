package veldaren.wintab;

import javax.swing.JFrame;
import trader.tab.TabWindow;
import veldaren.wintab.window.FrameBoundTab;

public class WindowTab extends FrameBoundTab {

	public void activate() {
	}

	public WindowTab getController() {
		return this;
	}

	public JFrame getFrame() {
		return null;
	}

	public Object getListener() {
		return null;
	}

	public int getLoad() {
		return 0;
	}

	public TabWindow getWindow() {
		return null;
	}
}
