package talrenex;

public class RefreshTask implements Runnable {
	public RefreshTask() {
	}

	public RefreshTask(OrderRow a0) {
	}

	public void run() {
	}
}
