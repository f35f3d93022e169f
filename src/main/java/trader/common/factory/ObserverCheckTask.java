package trader.common.factory;

/** Has every managed window check its observers. */
public class ObserverCheckTask implements Runnable {

	private ApplicationFactory factory;

	public ObserverCheckTask() {
	}

	public ObserverCheckTask(ApplicationFactory p0) {
		factory = p0;
	}

	public void run() {
		ApplicationFactory.checkObserversOf(factory);
	}
}
