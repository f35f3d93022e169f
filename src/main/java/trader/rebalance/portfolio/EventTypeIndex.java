package trader.rebalance.portfolio;

import portfolio.PortfolioEvent;

/**
 * The case of each kind of portfolio change in the rebalance table's listener: 1 the account
 * changed, 2 a position was removed, 3 a size changed, 0 (any other) a position was updated.
 */
class EventTypeIndex {

    static final int[] INDEX = new int[PortfolioEvent.Type.values().length];

    static {
        INDEX[PortfolioEvent.Type.ACCOUNT_CHANGED.ordinal()] = 1;
        INDEX[PortfolioEvent.Type.POSITION_REMOVED.ordinal()] = 2;
        INDEX[PortfolioEvent.Type.SIZE_CHANGED.ordinal()] = 3;
        INDEX[PortfolioEvent.Type.POSITION_UPDATED.ordinal()] = 0;
    }

    private EventTypeIndex() {
    }
}
