package jclient;

public class Client {
	private final Account account = new Account();

	/** The account the client trades. */
	public Account getAccount() {
		return account;
	}
}
