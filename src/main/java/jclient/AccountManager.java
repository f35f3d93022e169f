package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The accounts the server named at the login: the one list that the account, advisor and model
 * code read under their several names.
 */
public class AccountManager {
	private final List<String> accounts = new ArrayList<String>();

	public Groups getGroups() {
		return null;
	}

	public boolean isKnownAccount(String a0) {
		return accounts.contains(a0);
	}

	/** Takes the server's list, "," between the accounts. */
	public synchronized void setAccounts(String serverAccounts) {
		accounts.clear();
		if (serverAccounts != null) {
			for (String a : serverAccounts.split(",")) {
				if (a.trim().length() > 0)
					accounts.add(a.trim());
			}
		}
	}

	public synchronized List getAll() {
		return Collections.unmodifiableList(new ArrayList<String>(accounts));
	}

	public List getAccounts() {
		return getAll();
	}

	public List accountIds() {
		return getAll();
	}

	public AccountManager getAccountList() {
		return this;
	}

	public AccountManager model() {
		return this;
	}
}
