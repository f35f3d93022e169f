package trader.order;

import jclient.Order;

/**
 * Completes an order before it is submitted.
 */
public interface OrderPreprocessor {
    void prepare(Order order, OrderRequest request);
}
