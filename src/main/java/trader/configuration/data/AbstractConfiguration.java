package trader.configuration.data;

import jclient.ClientApplication;

/**
 * Base of the settings sections: the application they belong to.
 */
public abstract class AbstractConfiguration {

	public static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}
}
