package feature.bulletin;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class BulletinManager implements ManagedWindow {

	public BulletinManager() {
	}

	public BulletinManager(ClientApplication app) {
	}
}
