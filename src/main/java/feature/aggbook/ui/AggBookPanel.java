package feature.aggbook.ui;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class AggBookPanel implements ManagedWindow {

	public AggBookPanel() {
	}

	public AggBookPanel(ClientApplication app) {
	}
}
