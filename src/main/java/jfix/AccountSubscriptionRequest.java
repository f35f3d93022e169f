package jfix;

import jalrotor.def.AccountSpec;
import jfa.groups.ListOfAccts;

public class AccountSubscriptionRequest extends SubscriptionRequest {
	public AccountSubscriptionRequest() {
	}

	public AccountSubscriptionRequest(AccountSpec a0) {
	}

	public AccountSubscriptionRequest(AccountSpec a0, ListOfAccts a1) {
	}

	public <R> R getSpec() {
		return null;
	}

	public <R> R getKey() {
		return null;
	}

	public boolean isSubscribe() {
		return false;
	}
}
