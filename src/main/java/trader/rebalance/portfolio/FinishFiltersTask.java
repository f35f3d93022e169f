package trader.rebalance.portfolio;

/**
 * Orders are made for the rows' targets.
 */
class FinishFiltersTask implements SummaryDialog {

    public double rebalancePercent(RebalanceRow row) {
        return row.targetPercent();
    }
}
