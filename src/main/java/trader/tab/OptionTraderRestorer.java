package trader.tab;

import java.util.LinkedList;

public class OptionTraderRestorer {

	public OptionTraderRestorer() {
	}

	public OptionTraderRestorer(TabFrameFactory p0, LinkedList p1) {
	}
}
