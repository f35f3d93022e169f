package jclicktrader;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ClickTrader implements ManagedWindow {

	public ClickTrader() {
	}

	public ClickTrader(ClientApplication p0) {
	}
}
