package trader.rebalance.portfolio;

/**
 * Marks a row of the rebalance table that heads a group of rows.
 */
interface HeaderRow {
}
