package trader.order;

import jclient.Order;

/**
 * The orders of a ticket panel: their checks and the sizes they used.
 */
public abstract class OrderManager {

	private final SizeTracker sizeTracker = new SizeTracker();
	private final OrderValidator validator = new OrderValidator();

	public abstract void transmit(Order order);

	public abstract void cancel(Order order);

	/** Shows the status text on the order and tells the listeners. */
	public abstract void setStatus(Order order, String status);

	/** Transmits the order; the listener hears that it went. */
	public void transmit(Order order, TransmitListener listener) {
		transmit(order);
		if (listener != null) {
			listener.onTransmitted(order);
		}
	}

	/** Rejects the order: one already at the server is cancelled there. */
	public void reject(Order order) {
		if (order.isSubmitted()) {
			cancel(order);
		}
		setStatus(order, OrderTypes.REJECTED);
	}

	public SizeTracker getSizeTracker() {
		return sizeTracker;
	}

	public OrderValidator getValidator() {
		return validator;
	}
}
