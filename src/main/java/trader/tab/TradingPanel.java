package trader.tab;

import feature.greekportfolio.AlarmErrorHandler;

public class TradingPanel extends AlarmErrorHandler {

	public void activate() {
	}

	public Object getContent() {
		return null;
	}

	public TabFrame getFrame() {
		return null;
	}

	public Object getTitle() {
		return null;
	}

	public boolean isToolTab() {
		return false;
	}
}
