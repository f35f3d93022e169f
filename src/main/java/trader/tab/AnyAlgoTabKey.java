package trader.tab;

import feature.algotrader.AlgoTraderPanel;

/** Any algo trader tab. */
public class AnyAlgoTabKey extends TabKey {

	public AnyAlgoTabKey(TabFrameFactory factory) {
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof AlgoTraderPanel;
	}
}
