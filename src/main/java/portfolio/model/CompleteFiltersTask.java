package portfolio.model;

/**
 * Tells the host, on the event thread, that the aggregated orders are committed with the action.
 */
class CompleteFiltersTask implements Runnable {

    private final OrderAggregator owner;
    private final ModelsInvestmentInstance.ActionType actionType;

    CompleteFiltersTask(OrderAggregator owner, ModelsInvestmentInstance.ActionType actionType)
    {
        this.owner = owner;
        this.actionType = actionType;
    }

    public void run()
    {
        OrderAggregator.getHost(owner).onCommitted(OrderAggregator.getTransmitted(owner), actionType);
    }
}
