package trader.common.factory;

public class LoadTask implements Runnable {

	public LoadTask() {
	}

	public LoadTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
