package jclient;

import java.util.List;

public class WindowTracker {

	public WindowTracker() {
	}

	public WindowTracker(MainWindow p0) {
	}

	public List getHistory() {
		return null;
	}

	public void track(MainWindow p0) {
	}
}
