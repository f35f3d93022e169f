package trader.rebalance.portfolio;

import jclient.Contract2;

/**
 * A rebalance row of one contract: its target counts in the account's allocation.
 */
interface ContractRow extends RebalanceRow {

    Contract2 contract();
}
