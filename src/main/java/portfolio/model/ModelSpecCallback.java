package portfolio.model;

import jalrotor.models.ModelCallback;

/**
 * Takes the model's portfolio and starts the rebalance if everything else is there.
 */
class ModelSpecCallback implements ModelCallback {
    final ModelRebalancer owner;

    ModelSpecCallback(ModelRebalancer owner) {
        this.owner = owner;
    }

    public void execute(Object status) {
        ModelRebalancer.setModelPortfolio(owner, (ResearchView) status);
        owner.rebalance();
    }
}
