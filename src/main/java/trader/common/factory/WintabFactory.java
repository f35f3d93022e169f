package trader.common.factory;

import jclient.ClientApplication;

import jutils.ArString;

import belvalio.IWintabConfigurationMap;

import veldaren.wintab.WintabContext;

/**
 * Makes the content of one kind of tab, named by its key.
 */
public abstract class WintabFactory {
	private final ClientApplication client;
	private final String key;

	protected WintabFactory(ClientApplication client, String key) {
		this.client = client;
		this.key = key;
	}

	public ClientApplication getClient() {
		return client;
	}

	public String getKey() {
		return key;
	}

	public abstract WintabDescriptor getDescriptor();

	/** The tab's context, made or reused for the tab of the id. */
	public abstract WintabContext createWintabPanel(ArString params, String wintabId, IWintabConfigurationMap wintabMap);
}
