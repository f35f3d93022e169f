package portfolio.model;

/**
 * The portfolio views of the model wizards.
 */
class PortfolioView {

    static boolean flag;
}
