package trader.tab;

/**
 * A tab's place in the model: adding the entry again brings the tab to the front of its frame.
 */
public class TabEntry {

	private final Tab m_tab;

	public TabEntry(Tab tab) {
		m_tab = tab;
	}

	public Tab getTab() {
		return m_tab;
	}
}
