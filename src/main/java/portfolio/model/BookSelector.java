/*
 * Selector that keys an order by its contract, and returns null for any order whose quantity is
 * zero.
 */
package portfolio.model;

import jclient.ErrorCodes;
import jclient.Order;

class BookSelector implements FinishFiltersTask {

    public ErrorCodes selectBook(Order order)
    {
        return order.getQuantity() != 0 ? order.getContract() : null;
    }

    public Object select(Object obj)
    {
        return selectBook((Order)obj);
    }
}
