/*
 * Wraps an OrderCallback so each order is stamped with the sequence number of the PositionUpdate
 * behind its CurrencyTransferOrder, then passed to the delegate with the same context.
 */
package portfolio.model;

import jclient.Order;

import trader.order.OrderCallback;
import trader.order.OrderContext;

class OrderRequestWrapper implements OrderCallback {
    final CurrencyTransferOrder owner;
    final OrderCallback delegate;
    
    OrderRequestWrapper(final CurrencyTransferOrder owner, final OrderCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    public void onOrder(final Order order, final OrderContext context) {
        order.setSequence(PositionUpdate.getSequence(this.owner.owner));
        this.delegate.onOrder(order, context);
    }
}
