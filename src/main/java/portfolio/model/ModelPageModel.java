package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.Set;

import jclient.PortfolioRow;

import portfolio.Portfolio;

/**
 * The page model of one account's model: the model's rows weigh against the model's total.
 */
class ModelPageModel extends ValuePageModel {

	private final Portfolio portfolio;
	private final String account;

	ModelPageModel(Portfolio portfolio, String account) {
		this.portfolio = portfolio;
		this.account = account;
	}

	/** Only the model's own rows are edited; not the account or root rows. */
	public boolean isEditable(PortfolioRow row, int column) {
		return super.isEditable(row, column) && !isAccountRowSelectable(row);
	}

	public Set getAccounts() {
		return Collections.singleton(new AccountSpec(account));
	}

	Portfolio getPortfolio() {
		return portfolio;
	}
}
