package obtator.trader.common;

public class BrowserLauncher {
	public static <R> R open(String a0) {
		return null;
	}
}
