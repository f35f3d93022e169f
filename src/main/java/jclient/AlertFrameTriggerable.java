package jclient;

/** A triggered alert of a session, waiting to be sounded. */
public class AlertFrameTriggerable {
	private final Session session;
	private final Alert alert;
	private volatile boolean active = true;

	public AlertFrameTriggerable() {
		this(null, null);
	}

	public AlertFrameTriggerable(Session session, Alert alert) {
		this.session = session;
		this.alert = alert;
	}

	public static boolean isActive(AlertFrameTriggerable a0) {
		return a0 != null && a0.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Session getSession() {
		return session;
	}

	public Alert getAlert() {
		return alert;
	}
}
