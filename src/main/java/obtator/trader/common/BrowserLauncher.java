package obtator.trader.common;

public class BrowserLauncher {
	/** Opens the address in the system's web browser. */
	public static <R> R open(String a0) {
		Browser.open(a0);
		return null;
	}
}
