package jclient.status;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class StatusHandler {
	private final List windows = new ArrayList();

	public void addWindow(Window p0) {
		if (!windows.contains(p0))
			windows.add(p0);
	}

	public void removeWindow(Window p0) {
		windows.remove(p0);
	}
}
