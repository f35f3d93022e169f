package trader.common.activity;

import trader.order.OrderGroup;

/**
 * The orders of an activity: hotkey orders pass through it before they go out.
 */
public interface ActivityModel {

	OrderGroup adjustOrders(OrderGroup orders);

	void refresh();

	/** Loads the activity's orders again. */
	void reload();
}
