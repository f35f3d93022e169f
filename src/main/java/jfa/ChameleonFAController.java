package jfa;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.Order;

/**
 * Allocation controller for model ("chameleon") groups: knows the groups it manages and hands
 * out the results of account and group requests.
 */
public class ChameleonFAController {

	/** Accounts of one allocation group. */
	public static class AccountRequestResult {
		private final String[] accounts;

		public AccountRequestResult(String[] accounts) {
			this.accounts = accounts == null ? new String[0] : accounts;
		}

		public String[] getAccounts() {
			return accounts;
		}
	}

	/** The allocation groups of the advisor. */
	public static class GroupRequestResult {
		private final List groups;

		public GroupRequestResult(List groups) {
			this.groups = groups == null ? new ArrayList() : groups;
		}

		public List getGroups() {
			return groups;
		}
	}

	private final Set<String> groups = new HashSet<String>();

	public synchronized void addGroup(String group) {
		groups.add(group);
	}

	/** The controller handles orders placed for one of its groups. */
	public synchronized boolean isApplicable(Order order) {
		return order != null && order.getAccount() != null && groups.contains(order.getAccount().getAccount());
	}

	/** The model groups of the account, to the callback. */
	public void loadGroups(String account, jalrotor.models.ResultCallback callback) {
		java.util.List copy;
		synchronized (this) {
			copy = new java.util.ArrayList<String>(groups);
		}
		callback.execute(new GroupRequestResult(copy));
	}

	/** The accounts of the group, to the callback. */
	public void loadAccounts(String group, String rollover, jalrotor.models.ResultCallback callback) {
		java.util.List accounts = jclient.Session.instance().faSettings().accountsOf(group);
		callback.execute(new AccountRequestResult((String[]) accounts.toArray(new String[accounts.size()])));
	}
}
