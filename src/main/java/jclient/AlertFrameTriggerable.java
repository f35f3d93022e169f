package jclient;

public class AlertFrameTriggerable {
	public static boolean isActive(AlertFrameTriggerable a0) {
		return false;
	}

	public Session getSession() {
		return null;
	}

	public Alert getAlert() {
		return null;
	}
}
