package jfix;

/**
 * An account the program knows by its code.
 */
public class AccountEntry {
	private final String account;

	public AccountEntry(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public String toString() {
		return account;
	}
}
