/*
 * Subscribes to the NetLiquidation account summary of an account group. A handler that carries the
 * request and the caller's callback is registered with the trade data model, and then the request
 * is sent through the shared client application.
 */
package trader.rebalance;

import jalrotor.models.ResultCallback;

import jclient.ClientApplication;

import talrenex.AccountGroupSpec;

import jfix.AccountSummaryRequest;

import jutils.Requester;

import trader.cm.TradeDataModel;

class AccountSummaryRequester implements Requester {
	private static final String requestTags[] = { "NetLiquidation" };

	private AccountSummaryRequester() {
	}

	private static final ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	private static final TradeDataModel getTradeDataModel() {
		return getClient().getTradeDataModel();
	}

	/**
	 * The handler is registered before the request is marked subscribed and sent, so a reply that
	 * arrives at once already finds its handler in place.
	 */
	public void requestAccountSummary(AccountGroupSpec spec, ResultCallback callback) {
		AccountSummaryRequest sar = new AccountSummaryRequest(spec, requestTags);
		AccountSummaryHandler sarwc = new AccountSummaryHandler(this, sar, callback);
		getTradeDataModel().addHandler(sarwc);
		sar.setSubscribed(true);
		getClient().sendRequest(sar);
	}

	public void request(Object spec, ResultCallback callback) {
		requestAccountSummary((AccountGroupSpec) spec, callback);
	}

	static ClientApplication getClientShared() {
		return getClient();
	}

	AccountSummaryRequester(WindowAccessMarker marker) {
		this();
	}

	static ClientApplication getClientSingleton() {
		return getClient();
	}
}
