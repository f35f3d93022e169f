package trader.tab;

import java.util.LinkedList;

public class TabbedWindowRestorer {

	public TabbedWindowRestorer() {
	}

	public TabbedWindowRestorer(TabFrameFactory p0, LinkedList p1, LinkedList p2, LinkedList p3) {
	}
}
