package feature.fx;

import belvalio.FxContent;
import trader.tab.TabFrame;

public class FxWindow {

	public FxWindow() {
	}

	public FxWindow(Object owner, TabFrame tabFrame, FxContent content) {
	}
}
