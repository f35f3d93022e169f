package jclient;

import java.util.List;

public class GroupSubscriptionCallback {
	public GroupSubscriptionCallback() {
	}

	public GroupSubscriptionCallback(AccountSubscriptionManager a0, String a1, List a2) {
	}
}
