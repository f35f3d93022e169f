package trader.tab;

import java.util.LinkedList;

public class QuoteMatrixRestorer {

	public QuoteMatrixRestorer() {
	}

	public QuoteMatrixRestorer(TabFrameFactory p0, LinkedList p1) {
	}
}
