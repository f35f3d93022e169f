package feature.customerpanel;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class CustomerPanel implements ManagedWindow {

	public CustomerPanel() {
	}

	public CustomerPanel(ClientApplication app) {
	}
}
