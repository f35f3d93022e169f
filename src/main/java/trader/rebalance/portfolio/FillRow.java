package trader.rebalance.portfolio;

/**
 * The percent row that takes what the total leaves after the other percent rows.
 */
interface FillRow extends PercentRow {
}
