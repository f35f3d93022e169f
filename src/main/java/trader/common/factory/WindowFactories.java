package trader.common.factory;

import jclient.ClientApplication;

/**
 * The factories of the program's windows and panels, each made on first use.
 */
public class WindowFactories {

	private final ClientApplication app;
	private trader.rebalance.RebalanceWindowFactory rebalanceFactory;
	private feature.models.checkbalance.ModelBalanceFactory modelBalanceFactory;

	public WindowFactories(ClientApplication app) {
		this.app = app;
	}

	public synchronized trader.rebalance.RebalanceWindowFactory getRebalanceFactory() {
		if (rebalanceFactory == null) {
			rebalanceFactory = new trader.rebalance.RebalanceWindowFactory(app);
		}
		return rebalanceFactory;
	}

	public synchronized feature.models.checkbalance.ModelBalanceFactory getModelBalanceFactory() {
		if (modelBalanceFactory == null) {
			modelBalanceFactory = new feature.models.checkbalance.ModelBalanceFactory(app);
		}
		return modelBalanceFactory;
	}
}
