package feature.fx.order;

import feature.fx.cell.OrderKind;

/**
 * A row of an FX order: it knows whether its size is entered in the base or the quote currency.
 */
public interface FxOrder {
    OrderKind getOrderKind();
}
