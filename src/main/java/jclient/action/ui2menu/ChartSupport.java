package jclient.action.ui2menu;

import jclient.action.ClientProvider;

/**
 * The chart service a menu asks its holder for: it gives the provider of the chart actions.
 */
public class ChartSupport {

	private final ClientProvider provider;

	public ChartSupport() {
		this(new ClientProvider());
	}

	public ChartSupport(ClientProvider provider) {
		this.provider = provider;
	}

	public ClientProvider getProvider() {
		return provider;
	}
}
