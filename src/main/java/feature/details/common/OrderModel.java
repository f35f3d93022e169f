package feature.details.common;

import jclient.Order;

import jibtypes.OrderState;

import norrivio.Attribute;

/**
 * The order that an order panel shows and edits.
 */
public class OrderModel {
    private final Order m_order;

    public OrderModel(Order order) {
        m_order = order;
    }

    public Order getOrder() {
        return m_order;
    }

    /** The order's state as the server sees it: N while it has not been sent. */
    public OrderState getState() {
        return m_order.getFixState();
    }

    /** The order's own copy of the attribute, or null when the order has none. */
    public Attribute getAttribute(Attribute attribute) {
        return m_order.getAttributes() == null ? null : m_order.getAttributes().findAttribute(attribute.getClass());
    }
}
