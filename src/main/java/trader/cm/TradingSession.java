package trader.cm;

import jalrotor.models.ModelManager;

import jclient.ClientApplication;

/**
 * The trading side of the session: its base currency and the conversion to it, its models, and
 * whether it holds several accounts.
 */
public class TradingSession {

	private final ClientApplication app;

	public TradingSession(ClientApplication app) {
		this.app = app;
	}

	public TradeManager getTradeManager() {
		return app.getTradeManager();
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

	/** The hotkeys of the advisor's windows. */
	public pelbetec.HotkeyMgr getHotkeyManager() {
		return app.getHotkeyManager();
	}

	/** The session account's net liquidation: its cash and positions. */
	public double getTotalValue() {
		return jtable.row.SessionContext.current().getNetLiquidation();
	}
}
