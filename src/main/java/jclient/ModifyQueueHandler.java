package jclient;

import java.util.function.BiConsumer;

import jalrotor.models.SummaryCallback;

/**
 * Moves a queued modify request on to the manager's one-at-a-time dispatcher.
 */
public class ModifyQueueHandler implements BiConsumer<Object, Object> {
	private final ModelSummaryRequestManager manager;

	public ModifyQueueHandler(ModelSummaryRequestManager manager) {
		this.manager = manager;
	}

	public void accept(Object message, Object callback) {
		ModelSummaryRequestManager.pendingOf(manager).enqueue(new ModelSummaryRequest(ModelSummaryRequest.MODIFY, (String) message), (SummaryCallback) callback);
	}
}
