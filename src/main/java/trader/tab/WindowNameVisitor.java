package trader.tab;

import java.util.HashSet;

public class WindowNameVisitor {

	public WindowNameVisitor() {
	}

	public WindowNameVisitor(TabFrameFactory p0, HashSet p1) {
	}
}
