package feature.oats;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class OatsManager implements ManagedWindow {

	public OatsManager() {
	}

	public OatsManager(ClientApplication app) {
	}
}
