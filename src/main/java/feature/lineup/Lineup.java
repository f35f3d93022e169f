package feature.lineup;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class Lineup implements ManagedWindow {

	public Lineup() {
	}

	public Lineup(ClientApplication app) {
	}
}
