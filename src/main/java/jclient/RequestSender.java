package jclient;

import jfix.FixRequest;

public class RequestSender {
	public static <R> R clientOf(RequestSender a0) {
		return null;
	}

	public <R> R track(FixRequest a0, RequestReplyHandler a1) {
		return null;
	}
}
