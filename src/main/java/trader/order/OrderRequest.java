package trader.order;

import java.util.List;

/**
 * A request to place an order, as a tool hands it to the order handler; an order placed for it
 * goes into the list it was made with, if any.
 */
public class OrderRequest {

	private final List orders;

	public OrderRequest() {
		this(null);
	}

	public OrderRequest(List orders) {
		this.orders = orders;
	}

	/** The order was placed for this request. */
	public void onPlaced(Object order) {
		if (orders != null) {
			orders.add(order);
		}
	}
}
