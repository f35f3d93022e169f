package jclient;

import feature.anchorwindow.AnchorWindow;

public class DockableMainWindow extends AnchorWindow {

	public DockableMainWindow() {
	}

	public DockableMainWindow(Object p0, Object p1) {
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

	public Object isVisible() {
		return null;
	}

	public void reloadContent() {
	}

	public void setActingAsMain(boolean p0) {
	}

	public void setVisible(boolean p0) {
	}
}
