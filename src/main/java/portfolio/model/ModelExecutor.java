package portfolio.model;

import jclient.ClientApplication;
import jclient.OrderManager;

import jutils.Logger;

/**
 * Where the model investments place their orders.
 */
class ModelExecutor {

	/** Told when the server has carried out an action of the executor. */
	interface Listener {
		void handleExecution(ModelExecutor executor, ModelsInvestmentInstance.ActionType actionType);
	}

	private final String name;
	private final Listener listener;

	ModelExecutor(String name, Listener listener) {
		this.name = name;
		this.listener = listener;
	}

	/** The callback that hears the server's answer to the action. */
	ExecutionCallback callbackFor(ModelsInvestmentInstance.ActionType actionType) {
		return new ExecutionCallback(this, actionType);
	}

	static void logEvent(ModelExecutor executor, String format, Object[] args) {
		Logger.logf(executor.name + ": " + format, args);
	}

	static Listener getListener(ModelExecutor executor) {
		return executor.listener;
	}

	static OrderManager getOrderManager() {
		return ClientApplication.getInstance().getOrderManager();
	}
}
