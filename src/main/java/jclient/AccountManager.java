package jclient;

public class AccountManager {
	public Groups getGroups() {
		return null;
	}

	public boolean isKnownAccount(String a0) {
		return false;
	}
}
