package jclient;

public class Controller {
	private boolean active;

	/** Turns the controller of a panel on or off. */
	public synchronized <R> R setActive(boolean a0) {
		active = a0;
		return null;
	}

	public synchronized boolean isActive() {
		return active;
	}
}
