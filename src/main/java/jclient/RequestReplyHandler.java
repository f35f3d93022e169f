package jclient;

import jutils.async.AsyncResult;

public class RequestReplyHandler {
	public RequestReplyHandler() {
	}

	public RequestReplyHandler(AsyncRequestTask a0, AsyncResult a1) {
	}
}
