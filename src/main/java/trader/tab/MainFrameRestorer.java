package trader.tab;

import java.util.LinkedList;

public class MainFrameRestorer {

	public MainFrameRestorer() {
	}

	public MainFrameRestorer(TabFrameFactory p0, LinkedList p1, LinkedList p2) {
	}
}
