package jclient;

import jalrotor.def.AccountSpec;

public class PostAccountSubscriptionTask implements Runnable {
	private AccountSubscriptionManager manager;
	private AccountSpec account;
	private boolean forceUpdate;

	public PostAccountSubscriptionTask() {
	}

	public PostAccountSubscriptionTask(AccountSubscriptionManager a0, AccountSpec a1, boolean a2) {
		manager = a0;
		account = a1;
		forceUpdate = a2;
	}

	public void run() {
		if (manager != null)
			AccountSubscriptionManager.runAccountSubscription(manager, account, forceUpdate);
	}
}
