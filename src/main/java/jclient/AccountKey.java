package jclient;

public class AccountKey {
	public static final int DEFAULT = 0;

	public <R> R parse(String a0) {
		return null;
	}

	public <R> R getAccount() {
		return null;
	}
}
