package jclient;

import jalrotor.def.AccountSpec;

public class PostSubscriptionTask {
	public PostSubscriptionTask() {
	}

	public PostSubscriptionTask(AccountSubscriptionManager a0, AccountSpec a1) {
	}
}
