package trader.rebalance.portfolio;

/**
 * A row of the rebalance table that explains itself in a tooltip.
 */
public interface RebalanceItem {
	String getToolTip();
}
