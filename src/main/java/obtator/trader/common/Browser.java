package obtator.trader.common;

import java.awt.Desktop;
import java.net.URI;

import jutils.Logger;

/**
 * Opens an address in the system's web browser.
 */
public class Browser {

	/**
	 * False when no browser could be started for the address.
	 */
	public static boolean open(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return true;
			}
			Logger.log("No browser to open " + url);
		} catch (Exception e) {
			Logger.log("Cannot open " + url + ": " + e);
		}
		return false;
	}
}
