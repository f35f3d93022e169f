package obtator.trader.common;

import jutils.Logger;

/**
 * Opens an address in the web browser: the program's browser launcher, which uses the browser
 * command of the settings, else the system's browser.
 */
public class Browser {

	/**
	 * False when there is no address to open.
	 */
	public static boolean open(String url) {
		jclient.ClientApplication.getInstance().getBrowser().openUrl(url);
		return !Logger.isEmpty(url);
	}
}
