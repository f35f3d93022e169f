// Small stand-in for the outside library riskenv (a portfolio's risk analysis).
package riskenv.ia;

/**
 * The risk analysis of one portfolio.
 */
public interface PortfolioAnalysisIf {

    PortfolioIf getPortfolio();
}
