package jalrotor;

import jalrotor.def.AccountSpec;

public class AccountModel {
	private final AccountSpec accountSpec;

	public AccountModel() {
		this(AccountSpec.ALL);
	}

	/** The account (or model, or all accounts) a page shows. */
	public AccountModel(AccountSpec accountSpec) {
		this.accountSpec = accountSpec;
	}

	public boolean isAllAccounts() {
		return accountSpec == null || accountSpec == AccountSpec.ALL || AccountSpec.ALL.getKey().equals(accountSpec.getKey());
	}

	@SuppressWarnings("unchecked")
	public <R> R getAccountSpec() {
		return (R) accountSpec;
	}
}
