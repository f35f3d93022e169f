package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class QuoteMatrixRestorer implements WindowRestorer {

	public QuoteMatrixRestorer() {
	}

	public QuoteMatrixRestorer(TabFrameFactory p0, LinkedList p1) {
	}
}
