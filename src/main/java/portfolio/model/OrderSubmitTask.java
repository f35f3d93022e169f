/*
 * Runnable that holds a contract, an order creator and a request, and submits all three through
 * ModelExecutor's order manager when run.
 */
package portfolio.model;

import jclient.ErrorCodes;
import jclient.OrderCreator;

import trader.order.OrderRequest;

class OrderSubmitTask implements Runnable {

    final ErrorCodes    contract;
    final OrderCreator  creator;
    final OrderRequest     order;

    OrderSubmitTask(ErrorCodes contract, OrderCreator creator, OrderRequest order)
    {
        this.contract = contract;
        this.creator = creator;
        this.order = order;
    }

    public void run()
    {
        ModelExecutor.getOrderManager().submit(contract, creator, order);
    }
}
