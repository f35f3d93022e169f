package jclient.action;

public class BrowserThread {

	public BrowserThread() {
	}

	public BrowserThread(BrowserLauncher p0, String p1, String p2) {
	}

	public Object start() {
		return null;
	}
}
