package trader.common.factory;

public class PendingNoticeTask implements Runnable {

	public PendingNoticeTask() {
	}

	public PendingNoticeTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
