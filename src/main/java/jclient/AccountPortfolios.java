package jclient;

import java.util.Collections;

import jalrotor.def.AccountSpec;

import talrenex.AccountGroupSpec;
import talrenex.AccountPortfolio;
import talrenex.ModelAccountSpec;

/**
 * The portfolios of accounts, models and groups of accounts.
 */
public class AccountPortfolios {

	public AccountPortfolio getAccountPortfolio(AccountSpec spec) {
		return new AccountPortfolio(Collections.singletonList(spec.getKey()));
	}

	public AccountPortfolio getModelPortfolio(ModelAccountSpec spec) {
		return new AccountPortfolio(Collections.singletonList(spec.getKey()));
	}

	public AccountPortfolio getGroupPortfolio(AccountGroupSpec spec) {
		return new AccountPortfolio(spec.getAccounts());
	}
}
