package trader.rebalance;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class RebalanceManager implements ManagedWindow {

	private final ClientApplication app;

	public RebalanceManager() {
		this(ClientApplication.getInstance());
	}

	public RebalanceManager(ClientApplication p0) {
		app = p0;
	}

	/** The profile of the rebalance window that is open; null while none is. */
	public RebalanceProfile activeProfile() {
		return app.getWindowFactories().getRebalanceFactory().getController();
	}
}
