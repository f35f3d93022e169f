package talrenex;

/**
 * An item of the account's portfolio.
 */
public interface PortfolioItem {
}
