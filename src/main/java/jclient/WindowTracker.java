package jclient;

public class WindowTracker {

	public WindowTracker() {
	}

	public WindowTracker(MainWindow p0) {
	}

	public Object getHistory() {
		return null;
	}

	public void track(MainWindow p0) {
	}
}
