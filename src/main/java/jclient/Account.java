package jclient;

public class Account {
	/** The base currency of the session's account (null before the account data is known). */
	@SuppressWarnings("unchecked")
	public <R> R getBaseCurrency() {
		ClientApplication app = ClientApplication.getInstance();
		return (R) (app == null ? null : app.getBaseCurrency());
	}
}
