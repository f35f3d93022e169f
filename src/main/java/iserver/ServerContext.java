package iserver;

import feature.group.WindowGroupManager;

/**
 * How the client runs against the server: restricted (no net pricing subscriptions) or offline
 * (no live books).
 */
public class ServerContext {

	private static final ServerContext instance = new ServerContext();

	private volatile boolean restrictedMode;
	private volatile boolean offline;

	public static ServerContext getInstance() {
		return instance;
	}

	public static ServerContext instance() {
		return instance;
	}

	public boolean isRestrictedMode() {
		return restrictedMode;
	}

	public void setRestrictedMode(boolean restrictedMode) {
		this.restrictedMode = restrictedMode;
	}

	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public WindowGroupManager getWindowGroupManager() {
		return null;
	}
}
