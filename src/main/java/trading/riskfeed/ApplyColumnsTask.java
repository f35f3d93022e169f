package trading.riskfeed;

import jclient.IBMarketRule;

/**
 * A contract came: its risk is made and its market data asked for; an option's positions are updated.
 */
public class ApplyColumnsTask implements Runnable {

    private final RiskFeedManager owner;
    private final IBMarketRule contract;

    public ApplyColumnsTask(RiskFeedManager owner, IBMarketRule contract) {
        this.owner = owner;
        this.contract = contract;
    }

    public void run() {
        try {
            ContractRisk risk = TaskExecutor.getInstance().createContractRisk(contract);
            RiskFeedManager.requestMarketData(owner, risk);
            // an option gets no contract update from its analysis (PortfolioAnalysis.loadContracts): its positions are taken here
            if (com.ib.jolt.ref.contract.Contract.isLikeOpt(risk.getContractParameter().getAssetType())) {
                for (Object p : owner.getPortfolio().getPositionsByConid(contract.getConid())) {
                    owner.onPositionUpdate((investment.analysis.Position2) p, contract);
                }
            }
        } catch (ContractException e) {
            TaskExecutor.getInstance().reportError(null, e.getMessage(), owner.getPortfolioName());
        }
    }
}
