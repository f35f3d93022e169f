package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class TabbedWindowRestorer implements WindowRestorer {

	public TabbedWindowRestorer() {
	}

	public TabbedWindowRestorer(TabFrameFactory p0, LinkedList p1, LinkedList p2, LinkedList p3) {
	}
}
