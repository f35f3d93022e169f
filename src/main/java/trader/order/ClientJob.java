package trader.order;

public class ClientJob {
	public static final ClientJob DEFAULT = new ClientJob();

	public ClientJob() {
	}
}
