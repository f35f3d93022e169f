package jclient;

public class PositionRequestManager {
	public static RequestSender getRequestSender() {
		return null;
	}

	public static <R> R removeSubscription(PositionRequestManager a0, PositionSubscription a1) {
		return null;
	}
}
