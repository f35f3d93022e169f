package portfolio.model;

import jclient.ClientApplication;
import jclient.OrderManager;

/**
 * Where the model investments place their orders.
 */
class ModelExecutor {

	private ModelExecutor() {
	}

	static OrderManager getOrderManager() {
		return ClientApplication.getInstance().getOrderManager();
	}
}
