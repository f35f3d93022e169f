package feature.details.common;

import feature.details.order.OrderItem;

import norrivio.Attribute;

/**
 * Says which attributes an order panel shows.
 */
public interface AttributeFilter {
    boolean accepts(Attribute attribute);

    /** An item is accepted when it holds an attribute that is accepted. */
    default boolean accepts(OrderItem item) {
        return item instanceof AttributeItem && accepts(((AttributeItem) item).getAttribute());
    }
}
