package feature.inline;

import jclient.Order;

import trader.order.ProcessingContext;
import trader.order.proc.ReportHandler;

/**
 * Takes the values of an inline bar into its order and hands the order's report on.
 */
public class InlineOrderAction {
    private final InlineBar m_bar;

    InlineOrderAction(InlineBar bar) {
        m_bar = bar;
    }

    public void perform(ReportHandler handler) {
        if (m_bar.getOrderModel() == null) {
            return;
        }
        Order order = m_bar.getOrderModel().getOrder();
        m_bar.getAdapter().apply();
        if (handler != null) {
            handler.handle(new ProcessingContext(order), order.getReport());
        }
    }
}
