package jclient;

/** Whether a view follows the contracts it is told of; it does until it is stopped. */
public class Tracker {
	private volatile boolean active = true;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
