package trader.tab;

import jclient.Order;

public class AlgoOrderTabKey extends TabKey {

	public AlgoOrderTabKey() {
	}

	public AlgoOrderTabKey(TabFrameFactory p0, Order p1) {
	}
}
