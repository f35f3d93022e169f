package jfa.allocations;

/**
 * The allocation of an order by a model code: the group it goes to and the account that places it.
 */
public class ChameleonParams extends AllocationParams {

	private String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
