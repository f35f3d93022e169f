package jclient;

/**
 * Which extra log lines the session writes (news ticks and headlines); off unless switched on.
 */
public class LogSettings {

	private boolean newsTrace;
	private boolean newsDebug;

	public boolean isNewsTraceEnabled() {
		return newsTrace;
	}

	public boolean isNewsDebugEnabled() {
		return newsDebug;
	}
}
