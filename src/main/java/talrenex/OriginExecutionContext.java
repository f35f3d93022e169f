package talrenex;

import trader.order.OrderOrigin;

/**
 * The executions of the orders of one origin.
 */
public class OriginExecutionContext implements ExecutionContext {

	private final OrderOrigin origin;

	public OriginExecutionContext(OrderOrigin origin) {
		this.origin = origin;
	}

	public OrderOrigin getOrigin() {
		return origin;
	}
}
