package jclient;

/**
 * Where a tab's updater gets the client's data from.
 */
public interface DataProvider {

	ClientApplication getApplication();

	/** True while the server connection is up. */
	boolean isConnected();
}
