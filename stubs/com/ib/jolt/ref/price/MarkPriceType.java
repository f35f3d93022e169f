// Small stand-in for the outside library com.ib.jolt.ref.price (the kind of a mark price).
package com.ib.jolt.ref.price;

/**
 * A mark price from a real trade or quote, or one projected by the model.
 */
public enum MarkPriceType {
    REAL,
    PROJECTED
}
