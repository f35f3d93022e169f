package feature.welcome;

import java.util.Iterator;

import feature.lineup.ZOrderSettings;

import jclient.ClientApplication;

import obtator.jclient.NewsItem;

/**
 * Saves the stacking order of the tracked windows, back to front, by their configuration keys.
 */
public class ZOrderSaveTask implements Runnable {

	final WindowZOrderManager owner;

	public ZOrderSaveTask() {
		this(null);
	}

	public ZOrderSaveTask(WindowZOrderManager owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner == null) {
			return;
		}
		StringBuilder order = new StringBuilder();
		for (Iterator i = owner.getWindows().iterator(); i.hasNext(); ) {
			Object w = i.next();
			String name = w instanceof NewsItem ? ((NewsItem) w).getConfigName() : null;
			if (name != null) {
				if (order.length() > 0) {
					order.append(',');
				}
				// the key the manager finds the window under at the next start
				order.append(belvalio.WindowConfigurationMap.createKey(((NewsItem) w).getConfigType(), name));
			}
		}
		ZOrderSettings.write(ClientApplication.current().getSettings(), order.toString());
	}
}
