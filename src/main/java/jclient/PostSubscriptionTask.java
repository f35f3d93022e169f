package jclient;

import jalrotor.def.AccountSpec;

/** Sends the API subscription of the account. */
public class PostSubscriptionTask implements Runnable {
	private AccountSubscriptionManager manager;
	private AccountSpec account;

	public PostSubscriptionTask() {
	}

	public PostSubscriptionTask(AccountSubscriptionManager a0, AccountSpec a1) {
		manager = a0;
		account = a1;
	}

	public void run() {
		AccountSubscriptionManager.runApiSubscription(manager, account);
	}
}
