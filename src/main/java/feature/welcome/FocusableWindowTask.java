package feature.welcome;

import java.util.Collection;
import java.util.Iterator;

import obtator.jclient.NewsItem;

/**
 * Makes the windows that were kept from taking the focus while others were raised focusable again.
 */
public class FocusableWindowTask implements Runnable {

	final Collection windows;

	public FocusableWindowTask() {
		this(null, null);
	}

	public FocusableWindowTask(WindowZOrderManager owner, Collection windows) {
		this.windows = windows;
	}

	public void run() {
		if (windows == null) {
			return;
		}
		for (Iterator i = windows.iterator(); i.hasNext(); ) {
			((NewsItem) i.next()).setFocusableWindowState(true);
		}
	}
}
