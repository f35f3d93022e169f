package jclient;

import jalrotor.def.AccountSpec;

public class PostAccountSubscriptionTask {
	public PostAccountSubscriptionTask() {
	}

	public PostAccountSubscriptionTask(AccountSubscriptionManager a0, AccountSpec a1, boolean a2) {
	}
}
