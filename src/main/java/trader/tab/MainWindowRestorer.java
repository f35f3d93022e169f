package trader.tab;

import trader.common.factory.WindowRestorer;

public class MainWindowRestorer implements WindowRestorer {

	public MainWindowRestorer() {
	}

	public MainWindowRestorer(TabFrameFactory p0) {
	}
}
