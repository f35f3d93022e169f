package feature.models.checkbalance;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class CheckBalance implements ManagedWindow {

	public CheckBalance() {
	}

	public CheckBalance(ClientApplication app) {
	}
}
