package trader.tab;

public class EmptyFrameTask implements Runnable {

	public EmptyFrameTask() {
	}

	public EmptyFrameTask(TabFrameFactory p0, TabFrame p1) {
	}

	public void run() {
	}
}
