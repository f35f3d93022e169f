package trader.common;

public class DeferredTask implements Runnable {

	public void run() {
	}
}
