package jclient.popup;

import java.util.EventObject;

public class TopMenuForwardTask implements Runnable {

	public TopMenuForwardTask() {
	}

	public TopMenuForwardTask(TopMenuButtonsPanel$ForwardedHotKey p0, EventObject p1) {
	}

	public void run() {
	}
}
