package feature.clearing;

/**
 * A change of the clearing of an account's trades.
 */
public class ClearingEvent {

	private final String account;

	public ClearingEvent(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}
}
