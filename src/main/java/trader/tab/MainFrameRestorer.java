package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class MainFrameRestorer implements WindowRestorer {

	public MainFrameRestorer() {
	}

	public MainFrameRestorer(TabFrameFactory frameFactory, LinkedList mainFrames, LinkedList quoteFrames) {
	}
}
