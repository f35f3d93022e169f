// Small stand-in for the outside library riskenv (a portfolio as the risk environment sees it).
package riskenv.ia;

/**
 * A named portfolio under analysis.
 */
public interface PortfolioIf {

    String getName();
}
