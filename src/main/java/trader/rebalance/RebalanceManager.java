package trader.rebalance;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class RebalanceManager implements ManagedWindow {

	public RebalanceManager() {
	}

	public RebalanceManager(ClientApplication p0) {
	}
}
