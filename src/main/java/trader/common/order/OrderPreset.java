package trader.common.order;

import trader.order.OrderOrigin;

/**
 * What the orders of an activity start from: their origin, and whether the user may change them.
 */
public interface OrderPreset {

	OrderOrigin getOrigin();

	boolean isModifiable();
}
