package feature.welcome;

import java.util.HashSet;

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

	public ItemsRefreshTask(WindowZOrderManager owner, StartupWindowListener endListener, int checksLeft, HashSet windowKeys) {
		this.owner = owner;
		this.endListener = endListener;
		this.checksLeft = checksLeft;
		this.windowKeys = windowKeys != null ? windowKeys : new HashSet();
	}

	public void run() {
		if (done || owner == null) {
			return;
		}
		checksLeft--;
		windowKeys.clear();
		owner.collectWindowKeys(windowKeys);
		boolean allOpen = owner.hasAllWindowsOpen(windowKeys);
		if (allOpen || checksLeft <= 0) {
			done = true;
			owner.log(false, new Object[]{allOpen ? "all windows open, restoring z-order" : "z-order restore timed out, windows still missing"});
			if (endListener != null) {
				endListener.timingEnded();
			}
		}
	}
}
