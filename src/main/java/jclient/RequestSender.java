package jclient;

import jfix.FixRequest;
import jfix.LightweightPositionRequest;

public class RequestSender {
	public static ClientOf clientOf(RequestSender a0) {
		return null;
	}

	public <R> R track(FixRequest a0, RequestReplyHandler a1) {
		return null;
	}

	public <R> R send(LightweightPositionRequest a0) {
		return null;
	}
}
