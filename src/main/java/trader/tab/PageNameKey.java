package trader.tab;

/** Another tab than the current one that has the name, in any case. */
public class PageNameKey extends TabKey {

	private final TradingPanel m_current;
	private final String m_name;

	public PageNameKey(TabFrameFactory factory, TradingPanel current, String name) {
		m_current = current;
		m_name = name;
	}

	public boolean matches(TradingPanel tab) {
		return tab != m_current && m_name.equalsIgnoreCase(tab.getTitle());
	}
}
