package trading.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import investment.analysis.Position2;

import jclient.IBMarketRule;

/**
 * A position with its contract: its handler takes the size, the risk position is made for the
 * contract's risk and resolved. Without a contract (it was cleared) the position closes.
 */
public class BondTask implements Runnable {

    private final RiskFeedManager owner;
    private final PositionKey key;
    private final IBMarketRule contract;
    private final Position2 position;

    public BondTask(RiskFeedManager owner, PositionKey key, IBMarketRule contract, Position2 position) {
        this.owner = owner;
        this.key = key;
        this.contract = contract;
        this.position = position;
    }

    public void run() {
        if (owner.isClosed()) {
            return;
        }
        FinishColumnsTask handler = RiskFeedManager.handlerFor(owner, key);
        if (contract == null) {
            handler.setPosition(0, 0);
            handler.close();
            RiskFeedManager.refreshIfResolved(owner, key);
            return;
        }
        handler.setMultiplier(contract.getMultiplier());
        handler.setPosition(position.getQuantity(), position.getPrice());
        try {
            ContractRisk risk = TaskExecutor.getInstance().createContractRisk(contract);
            RiskFeedManager.requestMarketData(owner, risk);
            RiskPosition rp = RiskFeedManager.positionFor(owner, key, risk);
            if (rp != null) {
                RiskFeedManager.resolveNow(owner, rp);
                RiskFeedManager.refreshIfResolved(owner, key);
            }
        } catch (ContractException e) {
            TaskExecutor.getInstance().reportError(new ContractID(key.conid()), e.getMessage(), owner.getPortfolioName());
        } catch (PositionException e) {
            TaskExecutor.getInstance().reportError(new ContractID(key.conid()), e.getMessage(), owner.getPortfolioName());
        }
    }
}
