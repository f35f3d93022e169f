package feature.algotrader;

import java.awt.Window;
import jclient.ErrorCodes;
import jclient.Order;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class AlgoTraderPanel implements TraderTab {

	public AlgoTraderPanel() {
	}

	private Order order;

	public AlgoTraderPanel(Order order) {
		this.order = order;
	}

	/** The order this tab edits, or null. */
	public Order getOrder() {
		return order;
	}

	public Object getEntry() {
		return new trader.tab.TabEntry(this);
	}

	/** The frame that holds this tab. */
	public TabFrame getFrame() {
		return TabFrame.holding(this);
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}

	private ErrorCodes underlying;

	/** The contract the algo order is made for. */
	public void setUnderlying(ErrorCodes underlying) {
		this.underlying = underlying;
	}
}
