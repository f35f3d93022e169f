package jclient;

public class Primary {
	private final String name;
	private final ErrorCodes contract;

	public Primary() {
		this(null);
	}

	/** The primary (listing) exchange of that name. */
	public Primary(String name) {
		this(name, null);
	}

	/** The primary exchange of the contract. */
	public Primary(String name, ErrorCodes contract) {
		this.name = name;
		this.contract = contract;
	}

	/** The contract routed to its primary exchange (null without a contract). */
	public <R> R getId() {
		ErrorCodes copy = ErrorCodes.copyOf(contract);
		if (copy != null && name != null)
			copy.setExchange(name);
		return (R) copy;
	}

	public <R> R getName() {
		return (R) name;
	}
}
