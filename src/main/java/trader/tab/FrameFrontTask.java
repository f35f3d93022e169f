package trader.tab;

import veldaren.wintab.window.DeferredShowListener;

public class FrameFrontTask extends DeferredShowListener {

	public FrameFrontTask() {
	}

	public FrameFrontTask(TabFrameFactory p0, TabFrame p1) {
	}
}
