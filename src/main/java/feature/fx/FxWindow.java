package feature.fx;

import belvalio.FxContent;
import trader.tab.TabFrame;

public class FxWindow {

	public FxWindow() {
	}

	public FxWindow(Object p0, TabFrame p1, FxContent p2) {
	}
}
