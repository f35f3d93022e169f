/*
 * On completion the results are populated through Logger.invokeLater, not inside this listener's
 * own call.
 */
package trader.rebalance;

import talrenex.CompletionListener;

import jutils.Logger;

class PositionsLoadCompleteCallback implements CompletionListener {
    final PositionsLoadCallback parent;

    PositionsLoadCompleteCallback(PositionsLoadCallback parent) {
        this.parent = parent;
    }

    public void onComplete() {
        Logger.invokeLater(new PopulateResultsRunnable(this));
    }
}
