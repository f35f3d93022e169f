package trader.tab;

import feature.destination.DestinationType;

public class BlotterTabKey extends TabKey {

	public BlotterTabKey() {
	}

	public BlotterTabKey(TabFrameFactory p0, String p1, DestinationType p2) {
	}
}
