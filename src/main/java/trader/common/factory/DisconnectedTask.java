package trader.common.factory;

public class DisconnectedTask implements Runnable {
	private final ApplicationFactory factory;

	public DisconnectedTask() {
		this(null);
	}

	public DisconnectedTask(ApplicationFactory p0) {
		factory = p0;
	}

	public void run() {
		if (factory != null)
			ApplicationFactory.disconnectFrom(factory);
	}
}
