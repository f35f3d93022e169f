package trader.tab;

/** Every tab of the class or a subclass. */
public class TabClassKey extends TabKey {

	private final Class m_class;

	public TabClassKey(TabFrameFactory factory, Class tabClass) {
		m_class = tabClass;
	}

	public boolean matches(TradingPanel tab) {
		return m_class.isInstance(tab);
	}
}
