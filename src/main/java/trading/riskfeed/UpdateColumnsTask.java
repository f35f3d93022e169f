package trading.riskfeed;

/**
 * A fill's price: the mark of the position's contract when it has none yet.
 */
public class UpdateColumnsTask implements Runnable {

    private final RiskFeedManager owner;
    private final double price;
    private final PositionKey key;

    public UpdateColumnsTask(RiskFeedManager owner, double price, PositionKey key) {
        this.owner = owner;
        this.price = price;
        this.key = key;
    }

    public void run() {
        ContractRisk risk = TaskExecutor.getInstance().getContractRisk(new com.ib.jolt.ref.contract.ContractID(key.conid()));
        if (risk != null && risk.getRiskMeasure().getMarkValue() == null) {
            risk.getRiskMeasure().setMarkValue(new riskfeed.api.RiskMeasureValue(price, com.ib.jolt.ref.price.MarkPriceType.REAL));
        }
        RiskFeedManager.refreshIfResolved(owner, key);
    }
}
