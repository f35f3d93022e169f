package feature.welcome;

import java.awt.Frame;
import java.util.HashSet;
import java.util.Iterator;

import belvalio.WindowConfiguration;
import belvalio.WindowConfigurationMap;

import jclient.ClientApplication;

import obtator.jclient.NewsItem;
import obtator.jutils.VisibilityController;

/**
 * Runs on the restore timer: checks whether every window open at the last exit is open again,
 * and hands over to the end listener once they are, or once its checks run out.
 */
public class ItemsRefreshTask implements Runnable {

	final WindowZOrderManager owner;
	final StartupWindowListener endListener;
	final HashSet windowKeys;
	int checksLeft;
	boolean done;

	public ItemsRefreshTask() {
		this(null, null, 0, new HashSet());
	}

	public ItemsRefreshTask(WindowZOrderManager p0, StartupWindowListener p1, int p2, HashSet p3) {
		this.owner = p0;
		this.endListener = p1;
		this.checksLeft = p2;
		this.windowKeys = p3 != null ? p3 : new HashSet();
	}

	public void run() {
		if (done) {
			return;
		}
		checksLeft--;
		boolean allOpen = hasAllWindowsOpen();
		if (allOpen || checksLeft <= 0) {
			done = true;
			if (owner != null) {
				owner.log(false, new Object[]{allOpen ? "all windows open, restoring z-order" : "z-order restore timed out, windows still missing"});
			}
			if (endListener != null) {
				endListener.timingEnded(allOpen);
			}
		}
	}

	/** The keys of the windows that are open, about to show or postponed. */
	private void collectWindowKeys() {
		windowKeys.clear();
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof NewsItem) {
				NewsItem window = (NewsItem) frames[i];
				if (window.isVisible() || (owner != null && owner.isPostponed(window)) || window.getPendingShow() != null
						|| VisibilityController.getInstance().getPendingRegistry().contains(window)) {
					windowKeys.add(WindowConfigurationMap.createKey(window.getConfigType(), window.getConfigName()));
				}
			}
		}
	}

	private boolean hasAllWindowsOpen() {
		collectWindowKeys();
		for (Iterator it = ClientApplication.getInstance().getConfiguration().getWindowConfigurations().iterator(); it.hasNext();) {
			WindowConfiguration conf = (WindowConfiguration) it.next();
			if (conf.isOpen() || conf.isPersistent()) {
				if (!windowKeys.contains(WindowConfigurationMap.createKey(conf.getType(), conf.getName()))) {
					return false;
				}
			}
		}
		return true;
	}
}
