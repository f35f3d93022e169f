package jclient;

import obtator.jclient.NewsItem;

public class MainWindow extends NewsItem {

	public MainWindow() {
	}

	public MainWindow(Object p0, Object p1) {
	}

	public void attachAnchor(DockableMainWindow p0) {
	}

	public void beginRestore() {
	}

	public void close(boolean p0) {
	}

	public void dispose() {
	}

	public void endRestore() {
	}

	public void finishStartup() {
	}

	public Object getDock() {
		return null;
	}

	public static Object getFrame() {
		return null;
	}

	public Object getRootPanel() {
		return null;
	}

	public void init() {
	}

	public boolean isDetached() {
		return false;
	}

	public boolean isVisible() {
		return false;
	}

	public void setAutoShow(boolean p0) {
	}

	public void setPendingShow(boolean p0) {
	}

	public void setVisible(boolean p0) {
	}
}
