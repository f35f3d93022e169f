package trader.tab;

public class WindowOpenCallback {

	public static final WindowOpenCallback NOOP = new WindowOpenCallback();

	public void onError(String p0) {
	}
}
