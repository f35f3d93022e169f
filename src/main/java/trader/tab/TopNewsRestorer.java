package trader.tab;

import trader.common.factory.WindowRestorer;

public class TopNewsRestorer implements WindowRestorer {

	public TopNewsRestorer() {
	}

	public TopNewsRestorer(TabFrameFactory frameFactory) {
	}
}
