package feature.welcome;

import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;

import belvalio.WindowConfigurationMap;

import feature.lineup.ZOrderSettings;

import jclient.ClientApplication;

import jutils.Logger;

import obtator.jclient.NewsItem;

/**
 * Ends the wait for the windows of the last session: the stored order is applied to the windows
 * that are open, then the manager tracks them itself.
 */
public class StartupWindowListener {

	final WindowZOrderManager owner;

	public StartupWindowListener() {
		this(null);
	}

	public StartupWindowListener(WindowZOrderManager p0) {
		this.owner = p0;
	}

	/** Called by the restore timer once every window is back, or when the wait timed out. */
	public void timingEnded(boolean allOpen) {
		if (owner == null) {
			return;
		}
		if (allOpen) {
			// the manager applies the stored order and finishes the restore
			owner.restoreZOrder();
			return;
		}
		// a window that did not come back does not hold the others: they are raised in the stored order
		String stored = ZOrderSettings.read(ClientApplication.getInstance().getSettingsHolder().getSettings());
		if (Logger.hasText(stored)) {
			Map windows = new HashMap();
			Frame[] frames = Frame.getFrames();
			for (int i = 0; i < frames.length; i++) {
				if (frames[i] instanceof NewsItem && !((NewsItem) frames[i]).isTemporary()) {
					NewsItem w = (NewsItem) frames[i];
					windows.put(WindowConfigurationMap.createKey(w.getConfigType(), w.getConfigName()), w);
				}
			}
			String[] keys = Logger.split(stored, ",");
			for (int i = 0; i < keys.length; i++) {
				NewsItem w = (NewsItem) windows.get(keys[i]);
				if (w != null && w.isVisible()) {
					owner.bringToFrontQuietly(w);
				}
			}
		}
		new ResetWelcomeTask(owner).run();
	}
}
