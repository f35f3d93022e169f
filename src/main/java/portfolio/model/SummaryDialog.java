package portfolio.model;

import jclient.Order;

/**
 * Groups orders by the account they are for (an allocation order by its first allocation's).
 */
class SummaryDialog implements FinishFiltersTask {

    public Object select(Object obj)
    {
        return OrderAggregator.accountNameOf((Order) obj);
    }
}
