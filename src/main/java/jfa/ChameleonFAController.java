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
}
