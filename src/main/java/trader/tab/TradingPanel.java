package trader.tab;

import belvalio.AbstractContent;
import feature.greekportfolio.AlarmErrorHandler;

public interface TradingPanel {

	void activate();

	AbstractContent getContent();

	TabFrame getFrame();

	String getTitle();

	boolean isToolTab();
}
