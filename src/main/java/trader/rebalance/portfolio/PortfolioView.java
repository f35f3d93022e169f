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

    /** The contracts changed: their rows are drawn again. */
    public void applyUpdates(jclient.ErrorCodes[] updates) {
        RebalanceTable table = getTable();
        for (int i = 0; i < updates.length; i++) {
            int index = table.findRow(new trader.common.data.table.ConidMatcher(updates[i].conid()));
            if (index != -1) {
                table.fireTableRowsUpdated(index, index);
            }
        }
    }
}
