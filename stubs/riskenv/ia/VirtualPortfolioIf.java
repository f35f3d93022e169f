// Small stand-in for the outside library riskenv (a virtual portfolio).
package riskenv.ia;

/**
 * A virtual portfolio; a quick one is priced by the program's own feed.
 */
public interface VirtualPortfolioIf extends PortfolioIf {

    boolean isQuickPf();
}
