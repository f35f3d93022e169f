package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * One value of an account summary (NetLiquidation, TotalCashValue, ...) in its currency, with the
 * id of the request it answers.
 */
public class AccountValue {

	private final String requestId;
	private final AccountSpec account;
	private final String key;
	private final String value;
	private final String currency;

	public AccountValue(String requestId, AccountSpec account, String key, String value, String currency) {
		this.requestId = requestId;
		this.account = account;
		this.key = key;
		this.value = value;
		this.currency = currency;
	}

	public String getRequestId() {
		return requestId;
	}

	public AccountSpec getAccount() {
		return account;
	}

	/** The account the value belongs to. */
	public AccountSpec getOwner() {
		return account;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public String getCurrency() {
		return currency;
	}
}
