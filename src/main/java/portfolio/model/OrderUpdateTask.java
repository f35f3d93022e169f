/*
 * Runnable that hands one order to OrderTracker.updateOrder for its tracker when run.
 */
package portfolio.model;

import jclient.Order;

class OrderUpdateTask implements Runnable {

    final OrderTracker owner;
    final Order order;

    OrderUpdateTask(OrderTracker owner, Order order)
    {
        this.owner = owner;
        this.order = order;
    }

    public void run()
    {
        OrderTracker.updateOrder(owner, order);
    }
}
