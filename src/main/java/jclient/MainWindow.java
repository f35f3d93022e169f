package jclient;

import obtator.jclient.NewsItem;
import trader.common.FrameSlot;
import trader.tab.TabFrame;

public class MainWindow extends TabFrame implements NewsItem {

	public MainWindow(ClientApplication p0, FrameSlot p1) {
		super(p0, p1);
	}

	public void attach(DockableMainWindow p0) {
	}

	public void attachAnchor(DockableMainWindow p0) {
	}

	public void beginRestore() {
	}

	public void close(boolean p0) {
	}

	public void endRestore() {
	}

	public void finish() {
	}

	public void finishStartup() {
	}

	public String getConfigName() {
		return null;
	}

	public MainWindow getDock() {
		return this;
	}

	public static Object getFrame() {
		return null;
	}

	public MainWindow getPendingTask() {
		return this;
	}

	public Object getRootPanel() {
		return null;
	}

	public void init() {
	}

	public boolean isDetached() {
		return false;
	}

	public void setAutoShow(boolean p0) {
	}

	public void setPendingShow(boolean p0) {
	}
}
