package trader.cm;


import java.util.HashMap;
import java.util.Map;

import jalrotor.def.AccountSpec;

/**
 * The trading account of the session: its ids, its base currency and the rates that convert
 * other currencies to it, and which account selection is subscribed.
 */
public class TradeManager implements TradeDataModel {

	private final String m_accountId;
	private final String m_modelAccountId;
	private final String m_baseCurrency;
	private final Map m_modelCache = new HashMap();
	private final Map<String, Double> m_rates = new HashMap<String, Double>();
	private AccountSpec m_accountSpec;
	private boolean m_subscribed;

	public TradeManager(String accountId, String modelAccountId, String baseCurrency) {
		m_accountId = accountId;
		m_modelAccountId = modelAccountId;
		m_baseCurrency = baseCurrency;
	}

	public String getAccountId() {
		return m_accountId;
	}

	public String getModelAccountId() {
		return m_modelAccountId;
	}

	public String getBaseCurrency() {
		return m_baseCurrency;
	}

	public jclient.CurrencyInfo getBaseCurrencyInfo() {
		return new jclient.CurrencyInfo(m_baseCurrency);
	}

	public Map getModelCache() {
		return m_modelCache;
	}

	public AccountSpec getAccountSpec() {
		return m_accountSpec;
	}

	/** Selects the account or model to show; it is subscribed again on the next refresh. */
	public void setAccountSpec(AccountSpec spec) {
		m_accountSpec = spec;
		m_subscribed = false;
		if (spec != null) {
			java.util.List<Runnable> waiting = new java.util.ArrayList<Runnable>(m_groupListeners);
			m_groupListeners.removeAll(waiting);
			for (Runnable listener : waiting) {
				listener.run();
			}
		}
	}

	public boolean isSubscribed() {
		return m_subscribed;
	}

	public void refresh() {
		m_subscribed = m_accountSpec != null;
	}

	/** How much one unit of the currency is worth in the base currency. */
	public void setRate(String currency, double rateToBase) {
		m_rates.put(currency, rateToBase);
	}

	/** How much one unit of the currency is worth in the base currency; Double.MAX_VALUE while unknown. */
	public double getExchangeRate(String currency) {
		if (currency == null || currency.equals(m_baseCurrency)) {
			return 1.0;
		}
		Double rate = m_rates.get(currency);
		return rate == null ? Double.MAX_VALUE : rate;
	}

	/** The amount in the base currency; NaN while the rate of the currency is unknown. */
	public double toBaseCurrency(double amount, String currency) {
		if (currency == null || currency.equals(m_baseCurrency)) {
			return amount;
		}
		Double rate = m_rates.get(currency);
		return rate == null ? Double.NaN : amount * rate;
	}

	private final trader.cm.ModelRegistry m_modelRegistry = new trader.cm.ModelRegistry();

	/** The listeners of the accounts' model events. */
	public trader.cm.ModelRegistry getModelRegistry() {
		return m_modelRegistry;
	}

	private final java.util.List<Runnable> m_groupListeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

	/** The listener runs once the trade manager has the selected group (at once when it has it). */
	public <R> R addGroupListener(Object listener) {
		if (listener instanceof Runnable) {
			if (m_accountSpec != null) {
				((Runnable) listener).run();
			} else {
				m_groupListeners.add((Runnable) listener);
			}
		}
		return null;
	}

	/** The handlers are told of the accounts' values with the other account listeners. */
	public void addHandler(jalrotor.AccountListener handler) {
		jclient.ClientApplication.getInstance().getAccountManager().addListener(handler);
	}
}
