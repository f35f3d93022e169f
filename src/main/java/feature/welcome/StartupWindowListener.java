package feature.welcome;

/**
 * Ends the wait for the windows of the last session: the stored order is applied to the windows
 * that are open, then the manager tracks them itself.
 */
public class StartupWindowListener {

	final WindowZOrderManager owner;

	public StartupWindowListener() {
		this(null);
	}

	public StartupWindowListener(WindowZOrderManager owner) {
		this.owner = owner;
	}

	/**
	 * Called by the restore timer once every window is back, or when the wait timed out: the timer
	 * stops, and a window that did not come back does not hold the others.
	 */
	public void timingEnded() {
		if (owner == null) {
			return;
		}
		if (owner.restoreTimer != null) {
			owner.restoreTimer.cancel();
		}
		owner.restoreFrontOrder();
		owner.scheduleSync();
	}
}
