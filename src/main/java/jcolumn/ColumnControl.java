package jcolumn;

/**
 * What the portfolio columns read about the session's rebalancing: whether a rebalance is active,
 * and whether targets are ranges.
 */
public class ColumnControl {
	private static final ColumnControl INSTANCE = new ColumnControl();

	private final RebalanceSettings rebalanceSettings = new RebalanceSettings();
	private final Features features = new Features();
	private final PortfolioTotals portfolioTotals = new PortfolioTotals();
	private final RuleSet ruleSet = new RuleSet();

	public static ColumnControl get() {
		return INSTANCE;
	}

	public RebalanceSettings getRebalanceSettings() {
		return rebalanceSettings;
	}

	public Features getFeatures() {
		return features;
	}

	public PortfolioTotals getPortfolioTotals() {
		return portfolioTotals;
	}

	public RuleSet getRuleSet() {
		return ruleSet;
	}

	/** The rules that hide values. */
	public static class RuleSet {
		private final feature.evrule.ValueRule valueRule = new feature.evrule.ValueRule();

		public feature.evrule.ValueRule getValueRule() {
			return valueRule;
		}
	}

	/**
	 * The totals of the session's account in its base currency: cash balances plus the market value
	 * of its positions (size times the last price of the contract, or its average cost while no
	 * price came, times its multiplier), as the server last sent them. Amounts that can't be converted are left out.
	 */
	public static class PortfolioTotals {

		/** Subscribes the cash balances and the positions of the session's account. */
		public void follow(jclient.ClientApplication app) {
			String account = app.getAccountId();
			if (account == null || app.getTradeManager() == null)
				return;
			jclient.AccountSubscriptionManager accounts = app.service(jclient.AccountSubscriptionManager.class);
			if (accounts == null) {
				accounts = new jclient.AccountSubscriptionManager(jclient.Session.current());
				app.register(jclient.AccountSubscriptionManager.class, accounts);
				accounts.subscribeAccountByName(account, false);
			}
			if (!jclient.PositionRequestManager.getInstance().isSubscribed(new jalrotor.def.AccountSpec(account)))
				jclient.PositionRequestManager.getInstance().subscribe(new jalrotor.def.AccountSpec(account));
		}

		/** Size times the price (or the average cost when the price is not valid) times the contract's multiplier (1 when it has none). */
		public static double marketValue(jclient.Position position, double price, int multiplier) {
			double p = price != 0.0 && jutils.Logger.isValid(price) ? price : position.getAverageCost();
			return jutils.Logger.isValid(p) ? position.getSize() * p * Math.max(1, multiplier) : Double.MAX_VALUE;
		}

		/** The market value of the position in the symbol, priced by the quote row of that symbol's contract. */
		public static double marketValue(jclient.Position position, String symbol) {
			for (jclient.ErrorCodes c : jclient.ClientApplication.getInstance().tickerRows().contracts())
				if (c.getSymbol() != null && c.getSymbol().equals(symbol))
					return marketValue(position, c.marketData().getLast(), c.getMultiplier());
			return marketValue(position, Double.MAX_VALUE, 1);
		}

		public double getNetLiquidation() {
			return getNetLiquidation(jclient.ClientApplication.getInstance().getAccountId());
		}

		public double getNetLiquidation(String account) {
			return total(account, false);
		}

		/** The value of the long positions. */
		public double getLongValue() {
			return total(jclient.ClientApplication.getInstance().getAccountId(), true);
		}

		private double total(String account, boolean longOnly) {
			if (account == null)
				return Double.MAX_VALUE;
			jclient.ClientApplication app = jclient.ClientApplication.getInstance();
			double total = 0.0;
			if (!longOnly) {
				java.util.Map<String, jclient.CashBalanceValues> cash = app.getAccountInfo().getCashBalances(account);
				synchronized (cash) {
					for (java.util.Map.Entry<String, jclient.CashBalanceValues> e : cash.entrySet()) {
						double v = toBase(jclient.CashBalanceValues.getCashBalance(e.getValue()), e.getKey());
						total += v != Double.MAX_VALUE ? v : 0.0;
					}
				}
			}
			// the quote rows by contract id, a row without one by its symbol
			java.util.Map<Object, jclient.ErrorCodes> contracts = new java.util.HashMap<Object, jclient.ErrorCodes>();
			for (jclient.ErrorCodes c : app.tickerRows().contracts())
				contracts.put(c.getConid() != 0 ? (Object) Integer.valueOf(c.getConid()) : c.getSymbol(), c);
			for (java.util.Map.Entry<Integer, jclient.Position> e : jclient.PositionRequestManager.getInstance().getContractPositions(account).entrySet()) {
				jclient.ErrorCodes c = contracts.containsKey(e.getKey()) ? contracts.get(e.getKey())
						: contracts.get(jclient.PositionRequestManager.getInstance().getSymbol(account, e.getKey().intValue()));
				double v = marketValue(e.getValue(), c == null ? Double.MAX_VALUE : c.marketData().getLast(), c == null ? 1 : c.getMultiplier());
				v = toBase(v, c == null ? null : c.getCurrency());
				if (v != Double.MAX_VALUE && (!longOnly || v > 0))
					total += v;
			}
			return total;
		}

		/** The amount in the base currency; Double.MAX_VALUE when it is unknown or can't be converted. */
		public double toBase(double value, String currency) {
			return value == Double.MAX_VALUE ? value : new jclient.CurrencyInfo(currency).convert(value);
		}

		/** A rebalance allocation (percent of the net liquidation) as an amount in the base currency. */
		public double fromAllocation(double allocation, String currency) {
			double net = getNetLiquidation();
			return net == Double.MAX_VALUE || allocation == Double.MAX_VALUE ? Double.MAX_VALUE : allocation * net / 100.0;
		}

		/** The value of the account's models: none are kept here. */
		public double getModelsTotal() {
			return Double.MAX_VALUE;
		}
	}

	/** Whether a rebalance is being edited. */
	public static class RebalanceSettings {
		private volatile boolean active;

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}
	}

	/** Whether rebalance targets are ranges rather than single percents. */
	public static class Features {
		private volatile boolean rangeMode;

		public boolean isRangeMode() {
			return rangeMode;
		}

		public void setRangeMode(boolean rangeMode) {
			this.rangeMode = rangeMode;
		}
	}
}
