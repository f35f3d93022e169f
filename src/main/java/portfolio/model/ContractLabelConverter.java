/*
 * Turns an order into its account category text through OrderAggregator, or null when the order's
 * quantity is zero.
 */
package portfolio.model;

import jclient.Order;

class ContractLabelConverter implements FinishFiltersTask<Order, String>
{
    @Override
    public String toText(Order aEntry)
    {
        return aEntry.getQuantity() != 0 ? OrderAggregator.accountCategoryOf(aEntry) : null;
    }
}
