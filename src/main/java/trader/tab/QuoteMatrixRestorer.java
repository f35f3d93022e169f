package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class QuoteMatrixRestorer implements WindowRestorer {

	public QuoteMatrixRestorer() {
	}

	public QuoteMatrixRestorer(TabFrameFactory frameFactory, LinkedList quoteFrames) {
	}
}
