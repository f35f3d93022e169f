package jclient.popup;

import java.util.EventObject;

public class RightClickForwardTask implements Runnable {

	public RightClickForwardTask() {
	}

	public RightClickForwardTask(RightClickButtonsPanel$ForwardedHotKey p0, EventObject p1) {
	}

	public void run() {
	}
}
