// Small stand-in for the outside library com.ib.nia (option model data: a contract's mark price).
package com.ib.nia.model.data;

import com.ib.jolt.ref.price.MarkPriceType;

/**
 * A contract's mark price and whether it is real or projected.
 */
public class MarkPrice {

    private final double price;
    private final MarkPriceType type;

    public MarkPrice(double price, MarkPriceType type) {
        this.price = price;
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public MarkPriceType getType() {
        return type;
    }
}
