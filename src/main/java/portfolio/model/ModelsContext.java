package portfolio.model;

import jclient.ClientApplication;

import trader.cm.TradingSession;

/**
 * The session the model plans work in.
 */
class ModelsContext {

	private ModelsContext() {
	}

	static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	static TradingSession getSession() {
		return getClient().getTradingSession();
	}
}
