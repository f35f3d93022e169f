package jclient;

import java.util.ArrayList;
import java.util.List;

/** The main windows the program made, oldest first. */
public class WindowTracker {
	private final List history = new ArrayList();

	public WindowTracker() {
	}

	public WindowTracker(MainWindow p0) {
		track(p0);
	}

	public List getHistory() {
		return history;
	}

	public void track(MainWindow p0) {
		if (p0 != null && !history.contains(p0)) {
			history.add(p0);
		}
	}
}
