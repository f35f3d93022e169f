package trader.rebalance.portfolio;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.Position;
import jclient.PositionRequestManager;

import talrenex.ChameleonGroup;

/**
 * A row of the rebalance table for one contract: its target counts in the account's allocation
 * and its orders are made for the contract.
 */
class ContractPositionRow extends TargetRow implements ContractRow {

    private final Contract2 contract;

    ContractPositionRow(RebalanceTable table, ErrorCodes details, double target) {
        super(table, details.getSymbol(), details, target);
        this.contract = Contract2.of(details);
    }

    public Contract2 contract() {
        return contract;
    }

    public Contract2 orderContract() {
        return contract;
    }

    /** The orders of the row are allocated by the model group the window rebalances, if any. */
    public ChameleonGroup chameleonGroup() {
        return getTable() == null ? null : getTable().currentGroup();
    }

    /**
     * The value of one contract: the average cost the account paid, times the multiplier; unknown
     * while the account holds none.
     */
    public double dlvPerContract() {
        Position position = PositionRequestManager.getInstance().getPosition(getSession().getAccount(), symbol());
        if (position.getAverageCost() == Double.MAX_VALUE || position.getAverageCost() == 0) {
            return Double.MAX_VALUE;
        }
        return position.getAverageCost();
    }

    public int getSortRank() {
        return 3;
    }
}
