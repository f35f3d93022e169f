package talrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that an order is shared among: an advisor group or profile, or the accounts of a
 * model, by name, with the accounts it holds.
 */
public class AccountGroupSpec implements ActiveOrders {

	private final String groupName;
	private final String profileName;
	private final String modelName;
	private final List<String> accounts;

	public AccountGroupSpec(String groupName, String profileName, String modelName, List<String> accounts) {
		this.groupName = groupName;
		this.profileName = profileName;
		this.modelName = modelName;
		this.accounts = accounts == null ? new ArrayList<String>() : accounts;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getProfileName() {
		return profileName;
	}

	public String getModelName() {
		return modelName;
	}

	public List<String> getAccounts() {
		return accounts;
	}

	@Override
	public String toString() {
		return groupName + "/" + profileName + "/" + modelName + " " + accounts;
	}
}
