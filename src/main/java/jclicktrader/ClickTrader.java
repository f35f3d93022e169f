package jclicktrader;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ClickTrader extends ManagedWindow implements ManagedWindow {

	public ClickTrader() {
	}

	public ClickTrader(ClientApplication p0) {
	}
}
