package portfolio.model;

/**
 * The transfers an aggregator records; the host hears of each as it comes.
 */
class ShowColumnsTransition extends RecordList {

    ShowColumnsTransition(OrderAggregator owner)
    {
        super(owner);
    }
}
