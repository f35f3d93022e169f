package trader.rebalance.portfolio;

/**
 * The positions of a rebalance window: the table of the account's rows and what the hotkeys do
 * to it.
 */
public abstract class PortfolioView extends rebalancesummary {

    public abstract RebalanceTable getTable();

    /** Shows the rows again as the table holds them now. */
    public abstract void refreshView();

    /** Gives the table the focus. */
    public abstract void activate();
}
