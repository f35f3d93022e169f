package portfolio.model;

import investment.analysis.Position2;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AccountInfo;
import jclient.AccountSubscriptionManager;
import jclient.CashBalanceValues;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.PositionRequestManager;
import jclient.Session;

import jalrotor.models.ModelCallback;

import jfix.PositionSnapshot;
import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import trader.cm.TradeManager;

/**
 * Asks the server for an account's part in a model (or its Core): the callback gets an
 * AccountGroup of the account's cash balances (one CashBalance per currency; for the model of its
 * owner, the root account, those of the accounts that hold it, summed) and the positions of that
 * part (the group's items, as Position2), once they came.
 */
public class ModelService {

	private AccountSubscriptionManager subscriptions;

	/** The contracts made for positions whose contract the client does not stream, by contract id. */
	private static final Map MADE = new ConcurrentHashMap();

	public void requestModel(final AccountSpec spec, final ModelCallback callback) {
		final String owner = ClientApplication.getInstance().getAccountInfo().getRootName();
		if (AccountSpec.CORE.equals(spec.getModelName()) || !spec.getAccountId().equals(owner)) {
			requestModel(spec, Collections.singletonList(spec.getAccountId()), callback);
			return;
		}
		// the owner's model: its cash is the cash in it of the accounts that hold it (the owner's when none does)
		ClientApplication.getInstance().getModelManager().requestAccounts(spec.getModelName(), new ModelCallback() {
			public void execute(Object holders) {
				List accounts = holders == null ? new ArrayList() : new ArrayList((Collection) holders);
				accounts.remove(owner);
				requestModel(spec, accounts.isEmpty() ? Collections.singletonList(owner) : accounts, callback);
			}
		});
	}

	/** The spec's positions with the cash of the accounts, summed by currency. */
	private void requestModel(final AccountSpec spec, final List accounts, final ModelCallback callback) {
		final AccountInfo info = ClientApplication.getInstance().getAccountInfo();
		final Object[] parts = new Object[2];
		final Map cash = new LinkedHashMap();
		final int[] left = new int[] { accounts.size() };
		for (Iterator i = accounts.iterator(); i.hasNext();) {
			final String account = (String) i.next();
			// the account's values are asked for afresh below: the next ones that come are taken
			info.whenValuesCome(account, new Runnable() {
				public void run() {
					synchronized (cash) {
						add(cash, info.getCashBalances(account));
						if (--left[0] > 0) {
							return;
						}
					}
					answer(spec, parts, 0, cash, callback);
				}
			});
		}
		// the positions of the account's part: its Core, or its part in the model
		PositionRequestManager.getInstance().requestPositions(AccountSpec.CORE.equals(spec.getModelName()) ? new AccountSpec(spec.getAccountId()) : spec,
				new ModelCallback() {
					public void execute(Object snapshot) {
						answer(spec, parts, 1, snapshot, callback);
					}
				});
		for (Iterator i = accounts.iterator(); i.hasNext();) {
			subscriptions().subscribeAccountByName((String) i.next(), false);
		}
	}

	/** Adds the balances to the sums, by currency. */
	private static void add(Map sums, Map balances) {
		synchronized (balances) {
			for (Iterator i = balances.entrySet().iterator(); i.hasNext();) {
				Map.Entry e = (Map.Entry) i.next();
				CashBalanceValues sum = (CashBalanceValues) sums.get(e.getKey());
				double amount = CashBalanceValues.getCashBalance((CashBalanceValues) e.getValue());
				if (sum == null) {
					sums.put(e.getKey(), sum = new CashBalanceValues());
				} else {
					amount += CashBalanceValues.getCashBalance(sum);
				}
				CashBalanceValues.setCashBalance(sum, Double.valueOf(amount));
			}
		}
	}

	private static void answer(AccountSpec spec, Object[] parts, int index, Object part, ModelCallback callback) {
		synchronized (parts) {
			if (parts[index] != null) {
				return;
			}
			parts[index] = part;
			if (parts[0] == null || parts[1] == null) {
				return;
			}
		}
		AccountGroup group = cashOf(spec, (Map) parts[0]);
		group.addItems(positionsOf(spec.getAccountId(), (PositionSnapshot) parts[1]));
		callback.execute(group);
	}

	static AccountGroup cashOf(AccountSpec spec, Map balances) {
		AccountGroup group = new AccountGroup(spec, spec.getModelName());
		TradeManager trades = ClientApplication.getInstance().getTradeManager();
		synchronized (balances) {
			for (Iterator i = balances.entrySet().iterator(); i.hasNext();) {
				Map.Entry e = (Map.Entry) i.next();
				CashBalance cash = new CashBalance(spec, (String) e.getKey(), CashBalanceValues.getCashBalance((CashBalanceValues) e.getValue()));
				if (trades != null && trades.getExchangeRate(cash.getCurrency()) != Double.MAX_VALUE) {
					cash.setRateToBase(trades.getExchangeRate(cash.getCurrency()));
				}
				group.addItem(cash);
			}
		}
		return group;
	}

	/** The snapshot's positions, each with its contract: the one the client streams, else as the snapshot names it. */
	static List positionsOf(String account, PositionSnapshot snapshot) {
		List positions = new ArrayList();
		if (snapshot == null) {
			return positions;
		}
		String currency = ClientApplication.getInstance().getBaseCurrency();
		for (Iterator i = snapshot.getSymbols().iterator(); i.hasNext();) {
			String symbol = (String) i.next();
			SecurityDefinition def = new SecurityDefinition();
			def.setConid(snapshot.getConid(symbol));
			def.setSymbol(symbol);
			def.setCurrency(currency);
			def.setSecType(SecurityType.fromString(snapshot.getSecType(symbol) == null ? "STK" : snapshot.getSecType(symbol)));
			def.setMultiplier("1");
			// the contract whose market data the client streams (a quote monitor's), else the one made for its id before, so
			// that the positions of a contract in several accounts share one
			ErrorCodes contract = ClientApplication.getInstance().getContracts().find(def.getConid());
			if (contract == null) {
				contract = (ErrorCodes) MADE.computeIfAbsent(Integer.valueOf(def.getConid()), conid -> ClientApplication.getInstance().getContracts().resolve(def));
			}
			Position2 position = new Position2(snapshot.getConid(symbol), snapshot.getQuantity(symbol));
			position.setContract(contract);
			position.setSymbol(symbol);
			position.setCurrency(contract.getCurrency());
			position.setSecurityType(contract.getSecType());
			// the valuation's price while the contract's market price is not known
			position.setPrice(snapshot.getAverageCost(symbol));
			position.setAccount(account);
			positions.add(position);
		}
		return positions;
	}

	private synchronized AccountSubscriptionManager subscriptions() {
		if (subscriptions == null) {
			subscriptions = new AccountSubscriptionManager(Session.instance());
		}
		return subscriptions;
	}
}
