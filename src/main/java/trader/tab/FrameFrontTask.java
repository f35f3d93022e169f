package trader.tab;

public class FrameFrontTask {

	public FrameFrontTask() {
	}

	public FrameFrontTask(TabFrameFactory p0, TabFrame p1) {
	}
}
