package portfolio.model;

/**
 * Tells the host, on the event thread, which orders are left to transmit after aggregating.
 */
class UpdateFiltersTask implements Runnable {

    private final OrderAggregator owner;

    UpdateFiltersTask(OrderAggregator owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        OrderAggregator.getHost(owner).onAggregated(OrderAggregator.getTransmitted(owner));
    }
}
