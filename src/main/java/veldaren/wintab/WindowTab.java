package veldaren.wintab;

import javax.swing.JFrame;
import veldaren.wintab.window.FrameBoundTab;

public class WindowTab extends FrameBoundTab {

	public void activate() {
	}

	public Object getController() {
		return null;
	}

	public JFrame getFrame() {
		return null;
	}

	public boolean getLoad() {
		return false;
	}

	public Object getWindow() {
		return null;
	}
}
