package talrenex;

public class Account {
	private String name;

	public Account(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	/** One account's trade, not a total over several. */
	public boolean isAggregate() {
		return false;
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
