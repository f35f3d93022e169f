package trader.tab;

public class WindowOpenCallback {

	public static final WindowOpenCallback NOOP = new WindowOpenCallback();

	public void onError(String message) {
	}

	/** The window built for the tab, before it shows. */
	public void onOpened(jclient.FloatingFrame frame) {
	}
}
