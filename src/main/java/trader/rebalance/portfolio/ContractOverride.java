package trader.rebalance.portfolio;

/**
 * The target a model gives one contract while the account rebalances to fixed quantities.
 */
class ContractOverride {

    private final int conid;
    private final double targetPercent;

    ContractOverride(int conid, double targetPercent) {
        this.conid = conid;
        this.targetPercent = targetPercent;
    }

    int conid() {
        return conid;
    }

    double targetPercent() {
        return targetPercent;
    }
}
