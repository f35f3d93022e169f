/*
 * Selector that keys an order by its side character, and returns null for any order whose quantity
 * is zero.
 */
package portfolio.model;

import jclient.Order;

class SideSelector implements FinishFiltersTask {

    public Character selectSide(Order order)
    {
        return order.getQuantity() != 0 ? Character.valueOf(order.getSide()) : null;
    }

    public Object select(Object obj)
    {
        return selectSide((Order)obj);
    }
}
