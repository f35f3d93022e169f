package trader.cm;

import java.util.Map;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import jclient.AccountInfo;
import jclient.CashBalanceValues;
import jclient.ClientApplication;

/**
 * The cash of the accounts by kind: the broker's own accounts (the login's account, from the
 * cash balances the server sent), away accounts and pending accounts (the program holds none).
 */
public class AccountsHolder {

	public AccountList getIbAccounts() {
		AccountList list = new AccountList();
		ClientApplication app = ClientApplication.getInstance();
		String account = String.valueOf(app.getAccountId());
		AccountInfo info = app.getAccountInfo();
		TradeManager trades = app.getTradeManager();
		for (Map.Entry<String, CashBalanceValues> e : info.getCashBalances(account).entrySet()) {
			AccountEntry entry = new AccountEntry(new AccountSpec(account), e.getKey(), e.getKey(), CashBalanceValues.getCashBalance(e.getValue()), 1.0);
			if (trades != null) {
				entry.setRateToBase(trades.getExchangeRate(e.getKey()));
			}
			list.add(entry);
		}
		return list;
	}

	public AccountList getAwayAccounts() {
		return new AccountList();
	}

	public AccountList getPendingAccounts() {
		return new AccountList();
	}
}
