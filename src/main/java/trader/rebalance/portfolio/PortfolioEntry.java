package trader.rebalance.portfolio;

/**
 * An entry of the portfolio table that can be found and selected in it.
 */
public interface PortfolioEntry {
}
