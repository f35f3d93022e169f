package jclient.action.ui2menu;

import jclient.action.ClientProvider;

public class ChartSupport {

	public ClientProvider getProvider() {
		return null;
	}
}
