package trader.cm;

import java.util.Iterator;

import jalrotor.models.ModelManager;

import jclient.ClientApplication;

/**
 * The trading side of the session: its base currency and the conversion to it, its models, and
 * whether it holds several accounts. The trade manager is made on first use, for the account the
 * server named at the login, with the first currency of that account's cash as the base.
 */
public class TradingSession {

	private final ClientApplication app;

	public TradingSession(ClientApplication app) {
		this.app = app;
	}

	public TradeManager getTradeManager() {
		synchronized (app) {
			TradeManager trades = app.getTradeManager();
			if (trades == null) {
				String root = app.getAccountInfo().getRootName();
				String base = null;
				if (root != null) {
					Iterator i = app.getAccountInfo().getCashBalances(root).keySet().iterator();
					base = i.hasNext() ? (String) i.next() : null;
				}
				trades = new TradeManager(root, root, base);
				app.register(TradeManager.class, trades);
			}
			return trades;
		}
	}

	public String getBaseCurrency() {
		return getTradeManager().getBaseCurrency();
	}

	/** The base currency, which the currency pairs of the session are looked up against. */
	public String getUserId() {
		return getBaseCurrency();
	}

	public double toBaseCurrency(double amount, String currency) {
		return getTradeManager().toBaseCurrency(amount, currency);
	}

	public ModelManager getModelManager() {
		return app.getModelManager();
	}

	public boolean isMultiAccount() {
		return app.isMultiAccount();
	}
}
