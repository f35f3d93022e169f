package trader.order;

public class ClientJob {
	public static final ClientJob DEFAULT = new ClientJob();

	public ClientJob() {
	}

	/** Told of the order made for the job; the default job does nothing with it. */
	public void onOrder(jclient.Order order) {
	}
}
