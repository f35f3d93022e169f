package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * The account (or model) whose data changed, or that was selected.
 */
public class AccountUpdate {

	private final AccountSpec spec;

	public AccountUpdate(AccountSpec spec) {
		this.spec = spec;
	}

	public AccountSpec getAccountSpec() {
		return spec;
	}

	@Override
	public String toString() {
		return "AccountUpdate " + spec;
	}
}
