package jfix;

import jalrotor.def.AccountSpec;
import jfa.groups.ListOfAccts;

/**
 * Subscription to the values of one account spec (an account, a group or an account's model).
 */
public class AccountSubscriptionRequest extends SubscriptionRequest {
	private AccountSpec spec;
	private ListOfAccts accounts;

	public AccountSubscriptionRequest() {
	}

	public AccountSubscriptionRequest(AccountSpec accountSpec) {
		spec = accountSpec;
	}

	public AccountSubscriptionRequest(AccountSpec accountSpec, ListOfAccts accountList) {
		spec = accountSpec;
		accounts = accountList;
	}

	@SuppressWarnings("unchecked")
	public <R> R getSpec() {
		return (R) spec;
	}

	public ListOfAccts getAccounts() {
		return accounts;
	}

	/** The spec's key, "account" or "account.model". */
	@SuppressWarnings("unchecked")
	public <R> R getKey() {
		return (R) (spec == null ? null : spec.getModel() == null ? spec.getAccount() : spec.getAccount() + "." + spec.getModel());
	}
}
