package jclient;

import java.util.function.BiConsumer;

import jalrotor.models.SummaryCallback;

/**
 * Moves a queued cancel request on to the manager's one-at-a-time dispatcher.
 */
public class CancelQueueHandler implements BiConsumer<Object, Object> {
	private final ModelSummaryRequestManager manager;

	public CancelQueueHandler(ModelSummaryRequestManager manager) {
		this.manager = manager;
	}

	public void accept(Object message, Object callback) {
		ModelSummaryRequestManager.pendingOf(manager).enqueue(new ModelSummaryRequest(ModelSummaryRequest.CANCEL, (String) message), (SummaryCallback) callback);
	}
}
