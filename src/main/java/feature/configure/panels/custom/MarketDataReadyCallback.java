package feature.configure.panels.custom;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * The routes are reassigned: the market data is asked for again, so it comes over them.
 */
class MarketDataReadyCallback implements Runnable {
	final MarketDataInitializer initializer;

	MarketDataReadyCallback(MarketDataInitializer initializer) {
		this.initializer = initializer;
	}

	public void run() {
		Logger.log("Market data routes reset");
		ClientApplication app = ClientApplication.getInstance();
		app.execute(() -> app.getMarketDataManager().reset());
	}
}
