package trader.tab;

public class AlgoFrameFocusTask implements Runnable {

	public AlgoFrameFocusTask() {
	}

	public AlgoFrameFocusTask(TabFrameFactory p0, TabFrame p1) {
	}

	public void run() {
	}
}
