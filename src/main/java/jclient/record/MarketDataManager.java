package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The market data of the session as a whole: reset() drops what the records hold so every page
 * asks for its data again (its listeners do the asking).
 */
public class MarketDataManager {
	private final List<Runnable> resetListeners = new CopyOnWriteArrayList<Runnable>();
	private volatile int resetCount;
	private volatile boolean pending;
	private final RowsController controller = new RowsController(this);

	public MarketDataManager() {
		// the session's subscribed rows subscribe again
		resetListeners.add(new ResetSubscriptionHandler(controller));
	}

	public void addResetListener(Runnable listener) {
		resetListeners.add(listener);
	}

	public void removeResetListener(Runnable listener) {
		resetListeners.remove(listener);
	}

	/** The contract of the conid; the callback gets it, or why there is none. */
	public void requestContractDetails(int conid, String exchange, String requester, trader.common.data.FxQuoteCallback callback) {
		jclient.ClientApplication.getInstance().getContractService().requestContract(conid, exchange, requester, new ContractReply(requester, callback));
	}

	/**
	 * The currency pair that converts the base currency to the currency (symbol the currency,
	 * security type CASH, at the exchange); the callback gets its contract, or why there is none.
	 */
	public void requestFxRate(String baseCurrency, String currency, String exchange, jccp.MarketDataType source, trader.common.data.FxQuoteCallback callback, boolean snapshot) {
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol(currency);
		spec.setSecType(jfix.SecurityType.CASH);
		spec.setCurrency(baseCurrency);
		spec.setExchange(exchange);
		jclient.ClientApplication.getInstance().getSecDefRequester().request(spec, new FxReply(currency + "." + baseCurrency, callback));
	}

	/** Hands a contract search's answer to a contract callback. */
	static class ContractReply implements trader.common.data.StringListener {
		private final String requester;
		private final trader.common.data.FxQuoteCallback callback;

		ContractReply(String requester, trader.common.data.FxQuoteCallback callback) {
			this.requester = requester;
			this.callback = callback;
		}

		public void onContract(jclient.ErrorCodes contract) {
			callback.onContract(contract);
		}

		public void handleString(String text) {
			callback.onRejected(text);
		}
	}

	/** Hands the first currency pair of a search's answer to the callback. */
	static class FxReply implements jclient.SecDefHandler {
		private final String pair;
		private final trader.common.data.FxQuoteCallback callback;

		FxReply(String pair, trader.common.data.FxQuoteCallback callback) {
			this.pair = pair;
			this.callback = callback;
		}

		public void process(jsecdef.SecDefResponse response, jclient.ClientApplication app, jclient.SecDefCallback secDefCallback) {
			jsecdef.Contract2 defs = response.getSecDefs();
			if (defs.isEmpty()) {
				callback.onRejected("no currency pair " + pair);
				return;
			}
			jclient.ErrorCodes contract = new jclient.ErrorCodes();
			contract.setDefinition(defs.get(0));
			callback.onContract(contract);
		}
	}

	/** Marks a reset pending and tells the listeners; the rows' tasks clear the mark. */
	public void reset() {
		resetCount++;
		pending = true;
		for (Runnable r : resetListeners) {
			r.run();
		}
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	static RowsController controllerOf(MarketDataManager manager) {
		return manager.controller;
	}

	public int getResetCount() {
		return resetCount;
	}

	private final EvPriceHandler evPriceHandler = new EvPriceHandler();

	public EvPriceHandler getEvPriceHandler() {
		return evPriceHandler;
	}

	/** The market data permissions: a contract is permitted when it may show any market data. */
	public MarketDataManager getPermissions() {
		return this;
	}

	private final TopQuoteSubscriptions topQuotes = new TopQuoteSubscriptions();

	public TopQuoteSubscriptions topQuotes() {
		return topQuotes;
	}

	public boolean isPermitted(jclient.ErrorCodes contract) {
		return contract != null && contract.getEntitlements().isGranted();
	}

	private final FarmRegistry farmRegistry = new FarmRegistry();

	/** The market data farms of the session. */
	public FarmRegistry getFarmRegistry() {
		return farmRegistry;
	}
}
