/*
 * Runs when the position loader finishes. It fetches the portfolio of the active group spec that
 * AccountsLoadCallback recorded on the window, starts loading it and attaches a completion
 * listener that later fills in the results.
 */
package trader.rebalance;

import feature.optionhedger.write.LoadListener;

import java.util.Set;

import talrenex.AccountPortfolio;

class PositionsLoadCallback implements LoadListener {
    final Set accounts;
    final AccountsLoadCallback parent;

    PositionsLoadCallback(AccountsLoadCallback parent, Set accounts) {
        this.parent = parent;
        this.accounts = accounts;
    }

    public void onLoaded() {
        AccountPortfolio positions = RebalanceWindow.getClientStatic(parent.frame).getPortfolios().getGroupPortfolio(RebalanceWindow.getActiveOrdersStatic(parent.frame));
        positions.load();
        PositionsLoadCompleteCallback completion = new PositionsLoadCompleteCallback(this);
        positions.addListener(completion);
    }
}
