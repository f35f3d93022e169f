/*
 * Passes each order delivered to this callback on to the application's order manager, marking the
 * update as SIMULATED.
 */
package pelbetec.privatehk;

import jclient.Order;

import trader.order.OrderRequest;
import trader.order.OrderUpdateType;
import trader.order.proc.OrderCallback;

class OrderHandler implements OrderCallback {
    final SimulationMgr$49 action;

    OrderHandler(SimulationMgr$49 action) {
        this.action = action;
    }

    public void onOrder(OrderRequest request, final Order order) {
        SimulationMgr$49.getApplication().getOrderManager().updateOrder(order, OrderUpdateType.SIMULATED);
    }
}
