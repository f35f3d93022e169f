/*
 * Receives the price lookup for one non-base cash balance started by PortfolioValuation, converts
 * the balance to base currency and adds it to the owner's market value for the resolved contract.
 * Each callback removes this listener from the owner's pending searches only when the currency
 * matches. It then asks the owner to check completion, and the owner's executor runs once no
 * searches or unpriced contracts remain.
 */
package portfolio.model;

import jalrotor.CashBalance;

import jclient.MarketData;
import jclient.ErrorCodes;

import jutils.Logger;

class CurrencyPairListener implements SubscriptionSink
{
    /**
     * The cash balance whose currency this listener waits for.
     */
    final CashBalance pair;

    final PortfolioValuation owner;

    CurrencyPairListener(PortfolioValuation aOwner, CashBalance aPair)
    {
        owner = aOwner;
        pair = aPair;
    }

    @Override
    public void onPriceUpdate(String aCurrencyPair, ErrorCodes aContract)
    {
        if (Logger.equal(aCurrencyPair, pair.getCurrency()))
        {
            owner.valuator.registerPosition(aContract);
            MarketData aMarketData = aContract.getMarketData();

            owner.log("Ec currency %s is %s mark=%s bid=%s ask=%s close=%s", new Object[] { aCurrencyPair, PortfolioValuation.describeContract(aContract), Double.valueOf(aMarketData.getMarkPrice()), Double.valueOf(aMarketData.getBid()), Double.valueOf(aMarketData.getAsk()), Double.valueOf(aMarketData.getClose()) });

            // The converted amount is added to any value already stored under the same contract
            // id, so balances that resolve to one contract add up; e.g. 300 then 200 give 500.
            owner.currencyContracts.put(aContract.getId(), aContract);
            double aAccountValue = PortfolioValuation.getSession().toBaseCurrency(pair.getAmount(), aCurrencyPair);
            Integer key = aContract.getId();

            if (owner.marketValues.containsKey(key))
            {
                owner.marketValues.put(key, (Double) owner.marketValues.get(aContract.getId()) + aAccountValue);
            }
            else
            {
                owner.marketValues.put(key, aAccountValue);
            }
            // A contract without a valid mark price is queued as unpriced, which holds back
            // checkComplete while it stays listed.
            owner.addUnpriced(aContract);
            owner.searchRequests.remove(this);
        }
        // Runs even when the currency does not match, so completion is rechecked on every
        // callback.
        owner.checkComplete();
    }

    @Override
    public void onPriceError(String aCurrencyPair)
    {
        if (Logger.equal(aCurrencyPair, pair.getCurrency()))
        {
            Logger.error(" failed to lookup crrency pair for " + aCurrencyPair);
            // A failed lookup also clears this request, so the balance adds nothing to the values
            // but does not block completion.
            owner.searchRequests.remove(this);
        }
        owner.checkComplete();
    }

    @Override
    public String toString()
    {
        // Identity-based label that matches the number logged when the search starts.
        return "CP" + System.identityHashCode(this);
    }
}
