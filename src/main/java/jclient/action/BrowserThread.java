package jclient.action;

/** Opens an address with the launcher away from the event thread. */
public class BrowserThread {

	private final BrowserLauncher launcher;
	private final String name;
	private final String url;

	public BrowserThread() {
		this(null, "OpenBrowser", null);
	}

	public BrowserThread(BrowserLauncher p0, String p1, String p2) {
		launcher = p0;
		name = p1;
		url = p2;
	}

	public Object start() {
		Thread t = new Thread(() -> launcher.launchUrl(url), name);
		t.setDaemon(true);
		t.start();
		return t;
	}
}
