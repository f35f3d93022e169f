package feature.welcome;

public class ZOrderSaveTask implements Runnable {

	public ZOrderSaveTask() {
	}

	public ZOrderSaveTask(WindowZOrderManager p0) {
	}

	public void run() {
	}
}
