package trading.riskfeed;

import investment.analysis.PortfolioAnalysis;

/**
 * Links a portfolio's analysis with the risk portfolio the feed fills for it.
 */
public class RiskModel {

    private final PortfolioAnalysis analysis;
    private final RiskPortfolio riskPortfolio;

    public RiskModel(PortfolioAnalysis analysis, RiskPortfolio riskPortfolio) {
        this.analysis = analysis;
        this.riskPortfolio = riskPortfolio;
    }

    public PortfolioAnalysis getAnalysis() {
        return analysis;
    }

    public RiskPortfolio getRiskPortfolio() {
        return riskPortfolio;
    }
}
