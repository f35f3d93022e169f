package jfa.groups;

/**
 * An allocation group: a name (its alias), the accounts it holds and the allocation method.
 */
public class Group implements jfa.Name, jfa.FAUtils$IAccountsList {

	/** Settings mode of the groups page; 0 shows the plain page. */
	public static int mode;

	private String name;
	private ListOfAccts accounts;
	private String method;

	public Group() {
		this(null, null, null);
	}

	public Group(String name, ListOfAccts accounts, String method) {
		update(name, accounts, method);
	}

	public void update(String name, ListOfAccts accounts, String method) {
		this.name = name;
		this.accounts = accounts == null ? new ListOfAccts() : accounts;
		this.method = method;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return name;
	}

	public ListOfAccts getAccounts() {
		return accounts;
	}

	public String getMethod() {
		return method;
	}

	public String method() {
		return method;
	}

	public String toString() {
		return name;
	}
}
