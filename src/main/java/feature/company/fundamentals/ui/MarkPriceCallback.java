package feature.company.fundamentals.ui;

import jclient.ErrorCodes;
import jclient.PriceCallback;

import trader.common.tag.DateTimeTags;

/**
 * Once the security's mark price is known, shows the target price (against the spot price for a
 * percent-priced security) and follows the security's prices from then on.
 */
class MarkPriceCallback implements PriceCallback {
    final PriceSummaryPanel owner;
    final ErrorCodes contract;
    final double price;
    final String currency;

    MarkPriceCallback(PriceSummaryPanel owner, ErrorCodes contract, double price, String currency) {
        this.owner = owner;
        this.contract = contract;
        this.price = price;
        this.currency = currency;
    }

    public void onPriceReceived(double pricePerUnit) {
        if (owner.security != contract) {
            return;
        }
        if (owner.updatePercentChange()) {
            owner.attachRecordListener();
        }
    }

    public void onPriceUnavailable() {
        if (owner.security == contract) {
            owner.priceLabel.setText(DateTimeTags.NOT_AVAILABLE.text());
        }
    }
}
