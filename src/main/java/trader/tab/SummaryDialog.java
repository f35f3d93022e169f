package trader.tab;

import trader.common.factory.WindowRestorer;

public class SummaryDialog implements WindowRestorer {

	public SummaryDialog() {
	}

	public SummaryDialog(TabFrameFactory frameFactory) {
	}
}
