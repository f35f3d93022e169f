package trader.tab;

import trader.common.factory.WindowRestorer;

public class AnchorWindowRestorer implements WindowRestorer {

	public AnchorWindowRestorer() {
	}

	public AnchorWindowRestorer(TabFrameFactory frameFactory) {
	}
}
