package portfolio.model;

import jalrotor.models.ModelCallback;

/**
 * Takes the account's cash ledger and starts the rebalance if everything else is there.
 */
class PortfolioCallback implements ModelCallback {
    final ModelRebalancer owner;

    PortfolioCallback(ModelRebalancer owner) {
        this.owner = owner;
    }

    public void execute(Object status) {
        ModelRebalancer.setCashLedger(owner, (AccountGroup) status);
        owner.rebalance();
    }
}
