/*
 * Matches only order entries whose activity key equals the key of the ROLLOVER activity type.
 */
package feature.optionhedger.rollover;

import talrenex.OrderEntry;
import talrenex.OrderMatcher;

import trader.order.OrderActivityType;

class RolloverOrderMatcher extends OrderMatcher {

	@Override
	public boolean matches(OrderEntry order) {
		return order.getActivityKey().equals(OrderActivityType.ROLLOVER.key());
	}
}
