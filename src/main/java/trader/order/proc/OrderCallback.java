package trader.order.proc;

import jclient.Order;

import trader.order.OrderRequest;

/**
 * Told of each order a batch request on orders has handled.
 */
public interface OrderCallback {

	void onOrder(OrderRequest request, Order order);
}
