package trading.riskfeed;

import jclient.IBMarketRule;

/**
 * A contract came: its risk is made and its market data asked for.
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
        } catch (ContractException e) {
            TaskExecutor.getInstance().reportError(null, e.getMessage(), owner.getPortfolioName());
        }
    }
}
