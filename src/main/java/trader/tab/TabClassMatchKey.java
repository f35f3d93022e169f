package trader.tab;

/** A tab of exactly the class. */
public class TabClassMatchKey extends TabKey {

	private final Class m_class;

	public TabClassMatchKey(TabFrameFactory factory, Class tabClass) {
		m_class = tabClass;
	}

	public boolean matches(TradingPanel tab) {
		return tab.getClass() == m_class;
	}
}
