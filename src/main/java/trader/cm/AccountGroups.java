package trader.cm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.ClientApplication;
import jclient.Session;

/**
 * The accounts an account name stands for: every account for "All", the accounts of an advisor
 * group, else the account itself.
 */
public class AccountGroups {

	private AccountGroups() {
	}

	public static List<String> getMembers(String name) {
		if (name == null) {
			return Collections.emptyList();
		}
		if ("All".equals(name)) {
			return new ArrayList<String>(ClientApplication.getInstance().getAccountManager().getAll());
		}
		List accounts = Session.instance().faSettings().accountsOf(name);
		if (!accounts.isEmpty()) {
			return new ArrayList<String>(accounts);
		}
		return Collections.singletonList(name);
	}
}
