package jtable.row;

import java.util.Iterator;
import java.util.Map;

import jalrotor.def.AccountSpec;

import jclient.CashBalanceValues;
import jclient.ClientApplication;
import jclient.Features;
import jclient.Position;
import jclient.PositionRequestManager;

import jcolumn.ColumnControl;

/**
 * What the rows of a table know of their session: the account the client shows, its permissions
 * and its values as the server last sent them (cash by currency, positions). Double.MAX_VALUE is a
 * value not known.
 */
public class SessionContext {

	private final ClientApplication app;

	public SessionContext(ClientApplication app) {
		this.app = app;
	}

	public static SessionContext current() {
		return new SessionContext(ClientApplication.getInstance());
	}

	public ClientApplication getApplication() {
		return app;
	}

	public AccountSpec getAccountSpec() {
		return app.getAccountSpec();
	}

	public String getAccount() {
		jalrotor.def.AccountSpec spec = app.getAccountSpec();
		return spec == null ? null : spec.getKey();
	}

	public Features getFeatures() {
		return app.getFeatures();
	}

	/** The permissions of the session are kept with it. */
	public SessionContext getPermissions() {
		return this;
	}

	/** An account the server restricted can only be looked at. */
	public boolean isReadOnly(String account) {
		return account != null && app.getAccountManager().isRestricted(account);
	}

	/** The values of the session's account are kept with it. */
	public SessionContext getAccountData() {
		return this;
	}

	public String getBaseCurrency() {
		return app.getBaseCurrency();
	}

	/** The cash of the account in its base currency (every currency converted); unknown before it came. */
	public double getCashBalance() {
		String account = getAccount();
		if (account == null) {
			return Double.MAX_VALUE;
		}
		Map<String, CashBalanceValues> balances = app.getAccountInfo().getCashBalances(account);
		double total = 0;
		boolean known = false;
		synchronized (balances) {
			for (Iterator<Map.Entry<String, CashBalanceValues>> it = balances.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, CashBalanceValues> e = it.next();
				double cash = CashBalanceValues.getCashBalance(e.getValue());
				if (cash == Double.MAX_VALUE) {
					continue;
				}
				double base = app.getTradeManager() == null ? cash : app.getTradeManager().toBaseCurrency(cash, e.getKey());
				if (Double.isNaN(base)) {
					// a currency without a rate to the base currency is left out
					continue;
				}
				total += base;
				known = true;
			}
		}
		return known ? total : Double.MAX_VALUE;
	}

	/** The cash of the account in the currency, not converted; unknown before it came. */
	public double getCashBalance(String currency) {
		String account = getAccount();
		CashBalanceValues values = account == null ? null : app.getAccountInfo().getCashBalances(account).get(currency);
		return values == null ? Double.MAX_VALUE : CashBalanceValues.getCashBalance(values);
	}

	/** The account requests of the session are made through it. */
	public SessionContext getAccountService() {
		return this;
	}

	/**
	 * The smallest and largest position the account may hold in each contract, by conid: from its
	 * current positions, between none and the position held, handed to the handle as a map.
	 */
	public void requestMinMax(String account, jalrotor.models.ModelHandle handle) {
		Map minMax = new java.util.HashMap();
		for (Iterator i = PositionRequestManager.getInstance().getPositions(account).entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			double size = ((Position) e.getValue()).getSize();
			minMax.put(e.getKey(), new double[] { Math.min(0, size), Math.max(0, size) });
		}
		handle.execute(minMax);
	}

	/** The value of the account's positions at market (see PortfolioTotals.marketValue). */
	public double getPositionsValue() {
		String account = getAccount();
		if (account == null) {
			return 0;
		}
		double total = 0;
		for (Map.Entry<String, Position> e : PositionRequestManager.getInstance().getPositions(account).entrySet()) {
			double value = ColumnControl.PortfolioTotals.marketValue(e.getValue(), e.getKey());
			total += value == Double.MAX_VALUE ? 0 : value;
		}
		return total;
	}

	/** Cash and positions; unknown while the cash is. */
	public double getNetLiquidation() {
		double cash = getCashBalance();
		return cash == Double.MAX_VALUE ? Double.MAX_VALUE : cash + getPositionsValue();
	}

	/** Cash targets can be edited unless the account is restricted. */
	public boolean isCashEditable() {
		return !isReadOnly(getAccount());
	}

	/** The value as a percent of the total; unknown when either is unknown or the total is 0. */
	public double toPercent(double value, double total) {
		if (value == Double.MAX_VALUE || total == Double.MAX_VALUE || total == 0) {
			return Double.MAX_VALUE;
		}
		return value * 100.0 / total;
	}
}
