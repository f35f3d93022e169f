package trader.tab;

public class RestoredFrameTask implements Runnable {

	public RestoredFrameTask() {
	}

	public RestoredFrameTask(TabFrameFactory p0, TabFrame p1) {
	}

	public void run() {
	}
}
