package trader.order;

import jclient.Order;

/**
 * The order a report is processed for.
 */
public class ProcessingContext {
    private final Order m_order;

    public ProcessingContext(Order order) {
        m_order = order;
    }

    public Order getOrder() {
        return m_order;
    }
}
