package feature.company.fundamentals.ui;

import java.util.List;

import feature.dividends.DividendsCallback;

import jclient.ErrorCodes;

/**
 * Takes the target price of the security the price summary asked for; an answer for a security
 * the panel no longer shows is dropped.
 */
class PriceDataCallback implements DividendsCallback {
    final PriceSummaryPanel owner;
    final ErrorCodes security;

    PriceDataCallback(PriceSummaryPanel owner, ErrorCodes security) {
        this.owner = owner;
        this.security = security;
    }

    public void onTargetPrice(ErrorCodes security, double price, double convertedPrice, String currency) {
        if (owner.security != this.security) {
            return;
        }
        owner.targetPrice = price;
        owner.currency = currency;
        owner.updatePriceDisplay(price, convertedPrice, currency);
    }

    public void onDividends(ErrorCodes security, List dividends) {
    }

    public void onError(ErrorCodes security, String message) {
        if (owner.security == this.security) {
            owner.updatePriceDisplay(Double.MAX_VALUE, Double.MAX_VALUE, null);
        }
    }
}
