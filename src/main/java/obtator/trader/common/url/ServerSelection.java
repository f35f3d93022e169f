package obtator.trader.common.url;

/**
 * The server the session was sent to; null until one is chosen.
 */
public class ServerSelection {

	private static final ServerSelection INSTANCE = new ServerSelection();

	private ServerType serverType;

	public static ServerSelection getInstance() {
		return INSTANCE;
	}

	public ServerType getServerType() {
		return serverType;
	}
}
