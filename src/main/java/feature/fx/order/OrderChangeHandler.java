package feature.fx.order;

import jclient.Order;
import jclient.OrderModelListener;

/**
 * Refreshes the calculator's cached legs when its order changes.
 */
class OrderChangeHandler extends OrderModelListener
{
	private final FxOrderCalculator calculator;
	
	OrderChangeHandler(final FxOrderCalculator calculator)
	{
		this.calculator = calculator;
	}
	
	public void orderChanged(final Order order)
	{
		FxOrderCalculator.notifyChanged(this.calculator);
	}
}
