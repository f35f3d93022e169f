package trader.common.factory;

public class LogoutTask implements Runnable {

	public LogoutTask() {
	}

	public LogoutTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
