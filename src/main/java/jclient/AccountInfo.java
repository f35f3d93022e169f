package jclient;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import trader.cm.TradeManager;
import java.util.concurrent.ConcurrentHashMap;

import jfix.MessageHandler;

public class AccountInfo {
	// account -> currency -> its cash balance values, as a CashBalanceRow accumulates them
	private final Map<String, Map<String, CashBalanceValues>> cashRows = new ConcurrentHashMap<String, Map<String, CashBalanceValues>>();

	/** The contract of the id is restricted (a restricted contract's close asks first). */
	public boolean hasRestriction(int a0) {
		ContractDirectory contracts = ClientApplication.getInstance().getContracts();
		return contracts != null && ErrorCodes.isRestricted(contracts.findByConid(a0));
	}

	/** The account the server named at the login. */
	public String getAccountId() {
		return ClientApplication.getInstance().getAccountId();
	}

	/** The root of the account tree: the account the server named at the login. */
	public String getRootName() {
		return getAccountId();
	}

	/** True when the selected account is a group, whose orders are allocated among its accounts. */
	public boolean isAllocationAccount() {
		jalrotor.def.AccountSpec spec = ClientApplication.getInstance().getAccountSpec();
		return spec != null && spec.isGroup();
	}

	/**
	 * Account values (35=UB: 1 account, payload lines "currency;balance[;rate to the base currency]")
	 * update the cash balance rows and the trade manager's exchange rates.
	 */
	public void onAccountValues(MessageHandler msg) {
		String account = msg.getString(1);
		if (account == null || msg.getPayload() == null)
			return;
		Map<String, CashBalanceValues> rows = cashRows.computeIfAbsent(account, k -> new LinkedHashMap<String, CashBalanceValues>());
		for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
			String[] f = line.split(";");
			if (f.length < 2)
				continue;
			CashBalanceValues values = new CashBalanceValues();
			CashBalanceValues.setCashBalance(values, Double.valueOf(f[1]));
			CashBalanceValues.setCashValue(values, Double.valueOf(f[1]));
			TradeManager trades = ClientApplication.getInstance().getTradeManager();
			if (f.length > 2 && trades != null)
				trades.setRate(f[0], Double.parseDouble(f[2]));
			synchronized (rows) {
				rows.put(f[0], values);
			}
			// the cash entry goes to the portfolio listeners (the risk feeds book it)
			jalrotor.AccountEntry cash = new jalrotor.AccountEntry(new jalrotor.def.AccountSpec(account), f[0], f[0], Double.parseDouble(f[1]), 1.0);
			if (f.length > 2)
				cash.setRateToBase(Double.parseDouble(f[2]));
			ClientApplication.getInstance().getTradeEvents().fireCash(cash);
		}
		java.util.List<Runnable> waiting = valuesListeners.remove(account);
		if (waiting != null) {
			for (Runnable r : waiting)
				r.run();
		}
	}

	private final Map<String, java.util.List<Runnable>> valuesListeners = new ConcurrentHashMap<String, java.util.List<Runnable>>();

	/** Runs the listener once, when the account's next values have come. */
	public void whenValuesCome(String account, Runnable listener) {
		// added under the map's lock: values taking the account's listeners meanwhile cannot miss it
		valuesListeners.compute(account, (k, waiting) -> {
			java.util.List<Runnable> list = waiting == null ? new java.util.concurrent.CopyOnWriteArrayList<Runnable>() : waiting;
			list.add(listener);
			return list;
		});
	}

	/** The cash balances of the account by currency (a CashBalanceRow each), empty before its values came. */
	public Map<String, CashBalanceValues> getCashBalances(String account) {
		Map<String, CashBalanceValues> rows = cashRows.get(account);
		return rows == null ? new LinkedHashMap<String, CashBalanceValues>() : rows;
	}
}
