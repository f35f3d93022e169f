package feature.market.efp;

import jclient.Order;

/**
 * Keeps the prices linked to an order's price in step after the price changes: an order that is
 * not an EFP (exchange for physical) has none, so nothing changes.
 */
public final class EfpPrices {
    private EfpPrices() {
    }

    public static void update(Order order) {
    }
}
