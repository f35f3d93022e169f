package feature.company.fundamentals.ui;

import jutils.Logger;

/**
 * Shows the target price converted to the base currency.
 */
class ConvertedPriceUpdater implements Runnable {
    final PriceSummaryPanel owner;
    final double price;
    final double convertedPrice;

    ConvertedPriceUpdater(PriceSummaryPanel owner, double price, double convertedPrice) {
        this.owner = owner;
        this.price = price;
        this.convertedPrice = convertedPrice;
    }

    public void run() {
        owner.convertedPriceLabel.setText(Logger.formatNumber(convertedPrice));
    }
}
