package jclient;

import java.util.function.BiConsumer;

import jalrotor.models.SummaryCallback;

/**
 * Moves a queued new request on to the manager's one-at-a-time dispatcher.
 */
public class RequestQueueHandler implements BiConsumer<Object, Object> {
	private final ModelSummaryRequestManager manager;

	public RequestQueueHandler(ModelSummaryRequestManager manager) {
		this.manager = manager;
	}

	public void accept(Object message, Object callback) {
		ModelSummaryRequestManager.pendingOf(manager).enqueue(new ModelSummaryRequest(ModelSummaryRequest.NEW, (String) message), (SummaryCallback) callback);
	}
}
