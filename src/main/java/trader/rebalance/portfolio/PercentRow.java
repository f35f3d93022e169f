package trader.rebalance.portfolio;

/**
 * A rebalance row whose target is a percent of the account and whose order percent can be set
 * from the other rows (the total and fill rows).
 */
interface PercentRow extends RebalanceRow {

    void setOrderPercent(double percent);
}
