package feature.configure;

/**
 * An account name as the settings write it, "account" or "account.model"; the account part is what
 * subscriptions use.
 */
public class AccountKey {
	/** The key of the default (all accounts) entry. */
	public static final AccountKey DEFAULT = new AccountKey("All", null);

	private final String account;
	private final String model;

	public AccountKey(String account, String model) {
		this.account = account;
		this.model = model;
	}

	public static AccountKey parse(String text) {
		if (text == null) {
			return DEFAULT;
		}
		int dot = text.indexOf('.');
		return dot < 0 ? new AccountKey(text, null) : new AccountKey(text.substring(0, dot), text.substring(dot + 1));
	}

	public String getAccount() {
		return account;
	}

	public String getModel() {
		return model;
	}

	public String toString() {
		return model == null ? account : account + "." + model;
	}
}
