package portfolio.model;

import jalrotor.models.ModelCallback;

/**
 * Takes the account's portfolio in the model and starts the rebalance if everything else is
 * there.
 */
class AccountSpecCallback implements ModelCallback {
    final ModelRebalancer owner;

    AccountSpecCallback(ModelRebalancer owner) {
        this.owner = owner;
    }

    public void execute(Object status) {
        ModelRebalancer.setAccountPortfolio(owner, (ResearchView) status);
        owner.rebalance();
    }
}
