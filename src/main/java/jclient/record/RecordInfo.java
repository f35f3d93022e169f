package jclient.record;

/**
 * Whether a contract is listed (can be traded) and active.
 */
public class RecordInfo {
	private volatile boolean listed = true;
	private volatile boolean active = true;

	public boolean isListed() {
		return listed;
	}

	public void setListed(boolean listed) {
		this.listed = listed;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
