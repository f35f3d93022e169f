package trader.tab;

import feature.blotter.BlotterPanel;
import feature.destination.DestinationType;

/** A blotter tab of the title and destination. */
public class BlotterTabKey extends TabKey {

	private final String m_title;
	private final DestinationType m_destination;

	public BlotterTabKey(TabFrameFactory factory, String title, DestinationType destination) {
		m_title = title;
		m_destination = destination;
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof BlotterPanel && ((BlotterPanel) tab).matches(m_title, m_destination);
	}
}
