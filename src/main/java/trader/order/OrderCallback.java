package trader.order;

import jclient.Order;

/**
 * Receives an order that a tool made, with what it was made for.
 */
public interface OrderCallback {

	void onOrder(Order order, OrderContext context);
}
