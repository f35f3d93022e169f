package jclient;

import java.util.List;

/** Subscribes the group's accounts once the trade manager has the group, if it is still the current one. */
public class GroupSubscriptionCallback implements Runnable {
	private final AccountSubscriptionManager manager;
	private final String key;
	private final List accounts;

	public GroupSubscriptionCallback() {
		this(null, null, null);
	}

	public GroupSubscriptionCallback(AccountSubscriptionManager a0, String a1, List a2) {
		manager = a0;
		key = a1;
		accounts = a2;
	}

	public void run() {
		if (manager != null && accounts != null && AccountSubscriptionManager.getGroupKey(manager) == key) {
			AccountSubscriptionManager.subscribeAccounts(manager, accounts);
		}
	}
}
