package trading.riskfeed;

import com.ib.jolt.ref.interest.Currency;

import jalrotor.AccountEntry;
import jalrotor.PortfolioListener;

/**
 * Books an account's cash entry in the feed's risk portfolio.
 */
public class FilterSlideTransition implements PortfolioListener {

    private final RiskFeedManager owner;
    private final RiskPortfolio portfolio;

    public FilterSlideTransition(RiskFeedManager owner, RiskPortfolio portfolio) {
        this.owner = owner;
        this.portfolio = portfolio;
    }

    public void onCashUpdate(AccountEntry entry) {
        if (owner.isClosed() || entry == null || AccountEntry.BASE_CURRENCY.equals(entry.getCurrency())) {
            return;
        }
        portfolio.setCash(new Currency(entry.getCurrency()), entry.getQuantity(), entry.getRateToBase());
    }
}
