/*
 * Turns an order into its account name through OrderAggregator, giving null for orders with zero
 * quantity.
 */
package portfolio.model;

import jclient.Order;

class ContractNameConverter implements FinishFiltersTask<Order, String>
{
    @Override
    public String toText(Order aOrder)
    {
        return aOrder.getQuantity() != 0 ? OrderAggregator.accountNameOf(aOrder) : null;
    }
}
