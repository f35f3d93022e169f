package trader.tab;

public class RestoredFrameTask implements Runnable {

	public RestoredFrameTask() {
	}

	public RestoredFrameTask(TabFrameFactory frameFactory, TabFrame tabFrame) {
	}

	public void run() {
	}
}
