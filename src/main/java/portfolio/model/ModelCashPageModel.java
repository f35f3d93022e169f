package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.Set;

/**
 * The page model of the cash put into an account's model: the amount entered is the page's value.
 */
class ModelCashPageModel extends ValuePageModel {

	private final String account;

	ModelCashPageModel(String account) {
		this.account = account;
	}

	public Set getAccounts() {
		return Collections.singleton(new AccountSpec(account));
	}

	public double getAccountValue(AccountSpec spec) {
		return account.equals(spec.getId()) ? getTotalValue() : 0;
	}
}
