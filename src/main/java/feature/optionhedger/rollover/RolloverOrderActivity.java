/*
 * Order activity of the ROLLOVER type that treats an order as its own when Logger.equal finds the
 * order's activity name equal to this activity's name.
 */
package feature.optionhedger.rollover;

import jclient.Order;

import jutils.Logger;

import trader.common.order.BasicOrderActivity;
import trader.order.OrderActivityType;

public class RolloverOrderActivity extends BasicOrderActivity {

	public RolloverOrderActivity() {
		super(OrderActivityType.ROLLOVER, null);
	}

	@Override
	public boolean includes(Order order) {
		return Logger.equal(order.getActivityName(), getName());
	}
}
