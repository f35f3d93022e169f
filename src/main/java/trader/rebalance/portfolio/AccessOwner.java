package trader.rebalance.portfolio;

/**
 * A row of the rebalance table that is bound to the account's access level.
 */
interface AccessOwner {
}
