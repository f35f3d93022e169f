package belvalio.greekportfolio;

import feature.greekportfolio.AlarmErrorHandler;

import riskenv.Directory;
import riskenv.RiskNavAdapterIf;
import riskenv.risknav.AlarmCallbackException;

/**
 * Deferred retrieval of the alarm callback from RiskNav.
 */
class AlarmSubmitTask implements Runnable {
	final ExtendedAlarmCallback owner;
	final AlarmErrorHandler errorHandler;

	AlarmSubmitTask(ExtendedAlarmCallback owner, AlarmErrorHandler errorHandler) {
		this.owner = owner;
		this.errorHandler = errorHandler;
	}

	public void run() {
		// The adapter is fetched again at run time; refreshCallbackFrom is only called once
		// an adapter has been registered.
		RiskNavAdapterIf adapter = Directory.getInstance().getRiskNavAdapter();
		if (adapter == null) {
			return;
		}
		try {
			ExtendedAlarmCallback.refreshCallbackFrom(owner, adapter);
		} catch (AlarmCallbackException ace) {
			// Failures are passed to the handler given at submission, as handleAlarm does not
			// throw them on this path.
			errorHandler.handleError(ace);
		}
	}
}
