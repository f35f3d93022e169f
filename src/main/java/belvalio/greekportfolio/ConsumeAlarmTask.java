/*
 * Deferred step queued by ExtendedAlarmCallback when no adapter is registered. It retrieves the
 * owner's alarm callback and passes the owner's content to the consumer, and it sends any
 * AlarmCallbackException to the consumer's own error handler.
 */
package belvalio.greekportfolio;

import feature.greekportfolio.AlarmContentConsumer;

import riskenv.Directory;
import riskenv.RiskNavAdapterIf;
import riskenv.risknav.AlarmCallbackException;

/**
 * Consume Alarm Content Task.
 *
 */
class ConsumeAlarmTask implements Runnable {
	final ExtendedAlarmCallback owner;
	final AlarmContentConsumer consumer;

	ConsumeAlarmTask(ExtendedAlarmCallback owner, AlarmContentConsumer consumer) {
		this.owner = owner;
		this.consumer = consumer;
	}

	public void run() {
		RiskNavAdapterIf adapter = Directory.getInstance().getRiskNavAdapter();
		// If the adapter is still missing when the task runs, the task just ends and nothing
		// resubmits it.
		if (adapter == null) {
			return;
		}
		try {
			ExtendedAlarmCallback.consumeFrom(owner, consumer, adapter);
		} catch (AlarmCallbackException ace) {
			consumer.getErrorHandler().handleError(ace);
		}
	}
}
