package trader.tab;

import feature.algotrader.AlgoTraderPanel;
import jclient.Order;

/** The algo trader tab of the order. */
public class AlgoOrderTabKey extends TabKey {

	private final Order m_order;

	public AlgoOrderTabKey(TabFrameFactory factory, Order order) {
		m_order = order;
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof AlgoTraderPanel && ((AlgoTraderPanel) tab).getOrder() == m_order;
	}
}
