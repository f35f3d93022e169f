package jclient.record;

/**
 * The "working" indicator of the main window, on while subscriptions are being redone.
 */
public class ActivityIndicator {
	private volatile boolean active;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
