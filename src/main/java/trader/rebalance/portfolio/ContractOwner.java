package trader.rebalance.portfolio;

/**
 * The panel that contracts picked by the user are added to.
 */
class ContractOwner {
    final PortfolioPanel panel;

    ContractOwner(PortfolioPanel panel) {
        this.panel = panel;
    }
}
