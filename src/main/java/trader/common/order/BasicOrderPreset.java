package trader.common.order;

import trader.common.OrderTarget;
import trader.order.OrderOrigin;

/**
 * An order preset of an origin and a target; its orders can be changed unless a subclass says not.
 */
public class BasicOrderPreset implements OrderPreset {

	private final OrderOrigin origin;
	private final OrderTarget target;

	public BasicOrderPreset(OrderOrigin origin, OrderTarget target) {
		this.origin = origin;
		this.target = target;
	}

	public OrderOrigin getOrigin() {
		return origin;
	}

	public OrderTarget getTarget() {
		return target;
	}

	public boolean isModifiable() {
		return true;
	}
}
