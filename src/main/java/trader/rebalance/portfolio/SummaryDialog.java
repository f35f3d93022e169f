package trader.rebalance.portfolio;

/**
 * Which percent of a row its orders are made for.
 */
interface SummaryDialog {

    double rebalancePercent(RebalanceRow row);
}
