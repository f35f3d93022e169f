package trader.tab;

import feature.algotrader.AlgoTraderPanel;

/** The algo trader tab that holds no order. */
public class AlgoTabKey extends TabKey {

	public AlgoTabKey(TabFrameFactory factory) {
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof AlgoTraderPanel && ((AlgoTraderPanel) tab).getOrder() == null;
	}
}
