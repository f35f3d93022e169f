package jclient;

import jfix.FixMessage;

/**
 * Hands a model summary reply to its manager on the application's dispatch thread.
 */
public class ResponseDispatchTask implements Runnable {
	private final ModelSummaryRequestManager manager;
	private final FixMessage response;

	public ResponseDispatchTask(ModelSummaryRequestManager manager, FixMessage response) {
		this.manager = manager;
		this.response = response;
	}

	public void run() {
		String id = response == null ? null : response.getString(ModelSummaryRequest.TAG_REQUEST_ID);
		ModelSummaryRequestManager.handleReplyOf(manager, response, id);
		DispatchQueueHandler.replied(manager, id);
	}
}
