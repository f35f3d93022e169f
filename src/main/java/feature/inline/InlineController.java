package feature.inline;

import feature.details.common.AttributeFilter;
import feature.details.common.OrderModel;

import jclient.Order;

/**
 * Holds the order an inline bar edits and the panel of its attributes.
 */
public abstract class InlineController {
    private OrderModel m_model;

    /** The attributes the bar shows. */
    protected abstract AttributeFilter getAttributeFilter();

    /** Creates the order panel. */
    protected abstract void initialize();

    /** Loads the panel from the order. */
    protected abstract void applyModel(OrderModel model);

    /** Whether the panel holds any value. */
    protected abstract boolean hasData();

    public OrderModel getOrderModel() {
        return m_model;
    }

    public void setOrder(Order order) {
        m_model = order == null ? null : new OrderModel(order);
        if (m_model != null) {
            applyModel(m_model);
        }
    }
}
