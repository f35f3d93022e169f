package trader.common.factory;

public class ObserverCheckTask implements Runnable {

	public ObserverCheckTask() {
	}

	public ObserverCheckTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
