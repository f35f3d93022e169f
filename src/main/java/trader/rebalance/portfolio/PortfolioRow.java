package trader.rebalance.portfolio;

/**
 * A row of the portfolio table.
 */
public interface PortfolioRow extends PortfolioEntry {
}
