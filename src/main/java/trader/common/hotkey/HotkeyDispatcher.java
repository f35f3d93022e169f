package trader.common.hotkey;

import trader.order.OrderOrigin;
import trader.order.OrderSource;

/**
 * The hotkey handler of a window whose orders have their own origin.
 */
public abstract class HotkeyDispatcher extends HotkeyHandler {

	private final OrderOrigin origin;

	public HotkeyDispatcher(OrderOrigin origin) {
		super(OrderSource.valueOf(origin.name()));
		this.origin = origin;
	}

	public OrderOrigin getOrigin() {
		return origin;
	}
}
