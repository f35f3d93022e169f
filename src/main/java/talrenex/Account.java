package talrenex;

public class Account {
	private String name;
	private jalrotor.def.AccountSpec spec;

	public Account(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	void setSpec(jalrotor.def.AccountSpec spec) {
		this.spec = spec;
	}

	/** The order went to a group of accounts (an advisor's group or all accounts), not to one. */
	public boolean isAggregate() {
		return spec != null && spec.isAggregate();
	}

	public int getType() {
		return 0;
	}

	/** The trade's account is the one the server named at the login (an order without an account goes to it). */
	public boolean isPrimary() {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		jalrotor.def.AccountSpec spec = app == null ? null : app.getAccountSpec();
		return name == null || spec == null || name.equals(spec.getAccount());
	}
}
