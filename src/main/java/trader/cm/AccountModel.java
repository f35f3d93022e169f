package trader.cm;

import java.util.HashMap;
import java.util.Map;

import jtable.row.SessionContext;

import trader.rebalance.data.CurrencyAmount;

/**
 * What the client holds of one account for a rebalance: its net liquidation, in its base
 * currency, by account.
 */
public class AccountModel {

	private final String account;

	public AccountModel(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	/** The account's net liquidation by account; empty while it is not known. */
	public Map getPositions() {
		Map values = new HashMap();
		SessionContext session = SessionContext.current();
		if (account != null && account.equals(session.getAccount())) {
			double nlv = session.getNetLiquidation();
			if (nlv != Double.MAX_VALUE) {
				values.put(account, new CurrencyAmount(nlv, session.getBaseCurrency()));
			}
		}
		return values;
	}
}
