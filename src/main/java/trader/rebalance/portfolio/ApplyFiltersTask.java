package trader.rebalance.portfolio;

/**
 * Orders are made for the order percents the rows were given from each other (the total and fill
 * rows take what the others leave).
 */
class ApplyFiltersTask implements SummaryDialog {

    public double rebalancePercent(RebalanceRow row) {
        return row.orderPercent();
    }
}
