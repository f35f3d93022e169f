package trader.tab;

import java.awt.Dimension;

public class SizedWindowCallback extends WindowOpenCallback {

	public SizedWindowCallback() {
	}

	public SizedWindowCallback(TabFrameFactory p0, Dimension p1, WindowOpenCallback p2) {
	}
}
