package feature.integratedticket;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class IntegratedTicket implements ManagedWindow {

	public IntegratedTicket() {
	}

	public IntegratedTicket(ClientApplication app) {
	}
}
