package trading.riskfeed;

/**
 * Hears that a portfolio's risk feed was reset.
 */
public interface ResetHandler {

    void onReset(String portfolioName);
}
