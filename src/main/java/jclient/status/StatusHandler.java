package jclient.status;

import java.awt.Window;

public class StatusHandler {

	public void addWindow(Window p0) {
	}

	public void removeWindow(Window p0) {
	}
}
