package trader.tab;

import trader.common.factory.WindowRestorer;

public class ActivityMonitorRestorer implements WindowRestorer {

	public ActivityMonitorRestorer() {
	}

	public ActivityMonitorRestorer(TabFrameFactory frameFactory) {
	}
}
