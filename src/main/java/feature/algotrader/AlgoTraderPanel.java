package feature.algotrader;

import java.awt.Window;
import jclient.ErrorCodes;
import jclient.Order;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class AlgoTraderPanel implements TraderTab {

	public AlgoTraderPanel() {
	}

	public AlgoTraderPanel(Order p0) {
	}

	public Object getEntry() {
		return null;
	}

	public TabFrame getFrame() {
		return null;
	}

	public Window getWindow() {
		return null;
	}

	public boolean isToolTab() {
		return false;
	}

	public void setUnderlying(ErrorCodes p0) {
	}
}
