/*
 * Answers a ModelRebalancer's request for a currency contract. A result is stored under the
 * currency code and added to the session, and a rejection that reaches the logging branch removes
 * the currency instead. Both paths then let checkAllPrices decide whether the rebalancer's
 * listener is registered. The instance passes itself as the callback argument of
 * requestFxQuoteFor, so its done flag carries over to that request.
 */
package portfolio.model;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.data.ContractCallback;

class CurrencyRequestCallback implements ContractCallback {
    /**
     * Starts false and is flipped by the first rejection; compareAndSet makes the flip succeed
     * once even if rejections arrive on several threads.
     */
    final AtomicBoolean done;
    final ModelRebalancer owner;
    final String currency;
    final String base;
    
    CurrencyRequestCallback(final ModelRebalancer owner, final String currency, final String base) {
        this.owner = owner;
        this.currency = currency;
        this.base = base;
        this.done = new AtomicBoolean(false);
    }
    
    public void onContract(final ErrorCodes ec) {
        ModelRebalancer.getPendingCurrencies(this.owner).put(this.currency, ec);
        ModelRebalancer.getSession(this.owner).add(ec);
        if (!PortfolioView.flag && !ModelRebalancer.checkAllPrices(this.owner)) {
            return;
        }
        ModelRebalancer.registerListenerFor(this.owner);
    }
    
    public void onRejected(final String s) {
        final boolean flag = PortfolioView.flag;
        boolean proceed = this.done.compareAndSet(false, true);
        if (!flag) {
            // the first rejection is retried once through an FX quote request
            if (proceed) {
                ModelRebalancer.requestFxQuoteFor(this.owner, this.base, this.currency, this);
                return;
            }
            Logger.log(new StringBuilder().append("Request for ec rejected for currency=").append(this.currency).append(" in ModelInvestmentPlaner: ").append(s).toString());
            ModelRebalancer.getPendingCurrencies(this.owner).remove(this.currency);
            proceed = ModelRebalancer.checkAllPrices(this.owner);
        }
        if (!proceed) {
            return;
        }
        ModelRebalancer.registerListenerFor(this.owner);
    }
}
