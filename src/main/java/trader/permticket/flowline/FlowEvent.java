package trader.permticket.flowline;

import jclient.Order;

/**
 * Something that happened to the order of a ticket: a new order, a change of its status, or a
 * change of what the ticket needs to show it.
 */
public class FlowEvent {

	public enum Type {
		ORDER, STATUS, RESIZE
	}

	private final Type type;
	private final Order order;

	public FlowEvent(Type type, Order order) {
		this.type = type;
		this.order = order;
	}

	public Type getType() {
		return type;
	}

	public Order getOrder() {
		return order;
	}
}
