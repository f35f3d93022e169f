package portfolio.model;

import jclient.Order;

/**
 * Groups orders by the category of their account: Core or the model they are for.
 */
class ApplyFiltersTask implements FinishFiltersTask {

    public Object select(Object obj)
    {
        return OrderAggregator.accountCategoryOf((Order) obj);
    }
}
