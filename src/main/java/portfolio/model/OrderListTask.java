/*
 * Runnable that passes a list of orders to AccountWatcher.processOrders for its watcher when run.
 */
package portfolio.model;

import java.util.List;

class OrderListTask implements Runnable {

    final List orders;
    final AccountWatcher owner;

    OrderListTask(AccountWatcher owner, List orders)
    {
        this.owner = owner;
        this.orders = orders;
    }

    public void run()
    {
        AccountWatcher.processOrders(owner, orders);
    }
}
