package trader.order;

/**
 * The status texts a ticket gives an order it accepts or rejects, and the type code of an order
 * that is accepted or rejected without confirming.
 */
public final class OrderTypes {

	public static final String ACCEPTED = "Accepted";
	public static final String REJECTED = "Rejected";
	public static final String SKIP_CONFIRM = "SKIP_CONFIRM";

	private OrderTypes() {
	}
}
