package trader.common.factory;

public class DisconnectedTask implements Runnable {

	public DisconnectedTask() {
	}

	public DisconnectedTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
