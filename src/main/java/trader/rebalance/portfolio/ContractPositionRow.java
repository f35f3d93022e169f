package trader.rebalance.portfolio;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.Position;
import jclient.PositionRequestManager;

import jcolumn.ColumnControl;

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
     * The value of one contract: its last price (the average cost the account paid while no price
     * came) times the multiplier; unknown while neither is.
     */
    public double dlvPerContract() {
        Position position = PositionRequestManager.getInstance().getPosition(getSession().getAccount(), symbol());
        double value = ColumnControl.PortfolioTotals.marketValue(new Position(1, position.getAverageCost()), symbol());
        return value == 0 ? Double.MAX_VALUE : value;
    }

    public int getSortRank() {
        return 3;
    }
}
