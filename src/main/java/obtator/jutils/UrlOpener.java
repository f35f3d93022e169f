package obtator.jutils;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens an address with the desktop's browser (or mail program for "mailto:"); without a desktop
 * that can, the address is only logged.
 */
public class UrlOpener {

	public static void open(String p0) throws Exception {
		Desktop.Action action = p0.startsWith("mailto:") ? Desktop.Action.MAIL : Desktop.Action.BROWSE;
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(action)) {
			if (action == Desktop.Action.MAIL)
				Desktop.getDesktop().mail(new URI(p0));
			else
				Desktop.getDesktop().browse(new URI(p0));
			return;
		}
		ErrorLog.log("No desktop browser, not opened: " + p0);
	}
}
