package jclient;

/**
 * The running client as the data provider of what it presents.
 */
public class ClientVersion implements DataProvider {

	private final ClientApplication application;

	public ClientVersion(ClientApplication application) {
		this.application = application;
	}

	public ClientApplication getApplication() {
		return application;
	}

	public boolean isConnected() {
		return application != null && application.getConnectionService().isConnected();
	}
}
