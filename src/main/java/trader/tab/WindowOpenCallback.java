package trader.tab;

public class WindowOpenCallback {

	public static int NOOP;

	public void onError(String p0) {
	}
}
