package feature.algotrader;

import jclient.ErrorCodes;
import jclient.Order;
import trader.tab.TraderTab;

public class AlgoTraderPanel implements TraderTab {

	public AlgoTraderPanel() {
	}

	public AlgoTraderPanel(Order p0) {
	}

	public Object getEntry() {
		return null;
	}

	public void setUnderlying(ErrorCodes p0) {
	}
}
