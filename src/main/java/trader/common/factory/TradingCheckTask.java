package trader.common.factory;

public class TradingCheckTask implements Runnable {

	public TradingCheckTask() {
	}

	public TradingCheckTask(ApplicationFactory p0) {
	}

	public void run() {
	}
}
