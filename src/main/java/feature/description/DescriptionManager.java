package feature.description;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class DescriptionManager extends ManagedWindow implements ManagedWindow {

	public DescriptionManager() {
	}

	public DescriptionManager(ClientApplication p0) {
	}
}
