package feature.search.ui;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class SearchWindowFactory implements ManagedWindow {

	public SearchWindowFactory() {
	}

	public SearchWindowFactory(ClientApplication app) {
	}
}
