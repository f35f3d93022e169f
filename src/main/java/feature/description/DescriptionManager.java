package feature.description;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class DescriptionManager implements ManagedWindow {

	public DescriptionManager() {
	}

	public DescriptionManager(ClientApplication app) {
	}
}
