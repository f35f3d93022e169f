package trader.rebalance;

import jalrotor.models.ModelCallback;
import jalrotor.models.ResultCallback;

import jfix.AccountSummaryRequest;

/**
 * Gathers the net liquidation of the accounts of a summary request and hands it to the callback
 * when the request ends.
 */
class AccountSummaryHandler extends NetLiquidationListener {

    AccountSummaryHandler(AccountSummaryRequester requester, AccountSummaryRequest request, ResultCallback callback) {
        super(requester, request, new Forward(callback));
    }

    private static class Forward implements ModelCallback {
        private final ResultCallback callback;

        Forward(ResultCallback callback) {
            this.callback = callback;
        }

        public void execute(Object result) {
            callback.execute(result);
        }
    }
}
