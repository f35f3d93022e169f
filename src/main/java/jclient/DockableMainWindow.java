package jclient;

import feature.anchorwindow.AnchorWindow;
import trader.common.FrameSlot;

public class DockableMainWindow extends MainWindow {

	public DockableMainWindow(ClientApplication p0, FrameSlot p1) {
		super(p0, p1);
	}

	public void beginRestore() {
	}

	public void close(boolean p0) {
	}

	public void endRestore() {
	}

	public void init() {
	}

	public boolean isDetached() {
		return false;
	}

	public void reloadContent() {
	}

	public void setActingAsMain(boolean p0) {
	}
}
