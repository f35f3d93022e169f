package portfolio.model;

import investment.analysis.Position2;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * AccountGroup of the account's cash balances (one CashBalance per currency) and the positions of
 * that part (the group's items, as Position2), once they came.
 */
public class ModelService {

	private AccountSubscriptionManager subscriptions;

	public void requestModel(final AccountSpec spec, final ModelCallback callback) {
		final AccountInfo info = ClientApplication.getInstance().getAccountInfo();
		final String account = spec.getAccountId();
		final Object[] parts = new Object[2];
		// the subscription of another account ends this one's, so the values are asked for again
		info.whenValuesCome(account, new Runnable() {
			public void run() {
				answer(spec, parts, 0, info.getCashBalances(account), callback);
			}
		});
		// the positions of the account's part: its Core, or its part in the model
		PositionRequestManager.getInstance().requestPositions(AccountSpec.CORE.equals(spec.getModelName()) ? new AccountSpec(account) : spec,
				new ModelCallback() {
					public void execute(Object snapshot) {
						answer(spec, parts, 1, snapshot, callback);
					}
				});
		subscriptions().subscribeAccountByName(account, false);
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

	/** The snapshot's positions, each with its contract as the snapshot names it. */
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
			ErrorCodes contract = new ErrorCodes();
			contract.setDefinition(def);
			Position2 position = new Position2(snapshot.getConid(symbol), snapshot.getQuantity(symbol));
			position.setContract(contract);
			position.setSymbol(symbol);
			position.setCurrency(currency);
			position.setSecurityType(def.getSecType());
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
