package jclient;

/**
 * Options of the running session: whether its data is suspended.
 */
public class SessionOptions {

	private volatile boolean suspended;

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}
}
