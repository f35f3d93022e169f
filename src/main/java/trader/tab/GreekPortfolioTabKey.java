package trader.tab;

import feature.greekportfolio.AlarmErrorHandler;

/** The greek portfolio tab of the title. */
public class GreekPortfolioTabKey extends TabKey {

	private final String m_title;

	public GreekPortfolioTabKey(TabFrameFactory factory, String title) {
		m_title = title;
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof AlarmErrorHandler && tab.getTitle().equals(m_title);
	}
}
