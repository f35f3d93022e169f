package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class MainFrameRestorer implements WindowRestorer {

	public MainFrameRestorer() {
	}

	public MainFrameRestorer(TabFrameFactory p0, LinkedList p1, LinkedList p2) {
	}
}
