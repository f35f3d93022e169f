package jclient.popup;

public class HeaderRefreshTask implements Runnable {

	public HeaderRefreshTask() {
	}

	public HeaderRefreshTask(PopupHeaderPanel p0) {
	}

	public void run() {
	}
}
