package trader.rebalance;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class RebalanceManager extends ManagedWindow implements ManagedWindow {

	public RebalanceManager() {
	}

	public RebalanceManager(ClientApplication p0) {
	}
}
