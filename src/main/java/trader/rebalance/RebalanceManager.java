package trader.rebalance;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class RebalanceManager implements ManagedWindow {

	public RebalanceManager() {
	}

	public RebalanceManager(ClientApplication p0) {
	}

	/** The profile of the rebalance window that is open; null while none is. */
	public RebalanceProfile activeProfile() {
		return ClientApplication.getInstance().getWindowFactories().getRebalanceFactory().getController();
	}
}
