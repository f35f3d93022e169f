/*
 * Collects NetLiquidation values for one account-summary request. When that request ends, it
 * passes them to the model callback, removes itself as a listener and sends the request again with
 * subscribe turned off. Each value is parsed to a double and stored with its currency, keyed by
 * the owner's code.
 */
package trader.rebalance;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountValue;
import jalrotor.models.ModelCallback;

import jfix.FixEndMessage;
import jfix.FixRequest;

import jutils.Logger;
import jutils.NumberParser;

import trader.rebalance.data.CurrencyAmount;

class NetLiquidationListener extends AccountListenerAdapter {

    /**
     * Filled by onAccountValues and handed to the executor when the matching request ends.
     */
    PortfolioTargets task = new PortfolioTargets(null);

    final FixRequest account;

    final ModelCallback executor;

    final AccountSummaryRequester client;

    NetLiquidationListener(AccountSummaryRequester client, FixRequest account, ModelCallback executor) {
        this.client = client;
        this.account = account;
        this.executor = executor;
    }

    @Override
    public void onRequestEnd(FixEndMessage event) {
        // End messages for other requests are ignored, so the listener stays registered until its
        // own request finishes.
        if (Logger.equal(event.getRequestId(), account.getRequestId())) {
            executor.execute(task);
            AccountSummaryRequester.getClientSingleton().getAccountManager().removeListener(this);
            account.setSubscribe(false);
            AccountSummaryRequester.getClientSingleton().sendRequest(account);
        }
    }

    @Override
    public void onAccountValues(AccountValue[] result) {
        for (AccountValue request : result) {
            if (!Logger.equal(request.getRequestId(), account.getRequestId())) {
                // break rather than continue: the first value from another request stops the scan
                // of the rest of the batch.
                break;
            }
            if (Logger.equal(request.getKey(), "NetLiquidation")) {
                String value = request.getValue();
                double doubleVal = NumberParser.toDouble(value);
                task.putEntry(request.getOwner().getCode(), new CurrencyAmount(doubleVal, request.getCurrency()));
            }
        }
    }
}
