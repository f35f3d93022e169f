package feature.pegtobench.inline;

import feature.details.common.AttributeFilter;
import feature.details.common.OrderModel;

import feature.inline.InlineController;

/**
 * This class wraps a PegToBenchOrderPanel and its attributes
 */
public class PegToBenchInlineController extends InlineController {
    /**
     * Null until initialize() has run; applyModel and hasData rely on it as well.
     */
    public PegToBenchOrderPanel getOrderPanel() {
        return m_orderPanel;
    }

    @Override
    protected AttributeFilter getAttributeFilter() {
        return m_filter;
    }

    @Override
    protected void initialize() {
        m_orderPanel = createOrderPanel();
    }

    @Override
    protected void applyModel(OrderModel model) {
        m_orderPanel.setModel(model);
    }

    @Override
    protected boolean hasData() {
        return m_orderPanel.hasValues();
    }

    /**
     * override in order to put in another order panel class
     */
    protected PegToBenchOrderPanel createOrderPanel() {
        return new PegToBenchOrderPanel();
    }

    /**
     * One filter instance is shared by every controller.
     */
    private static final AttributeFilter m_filter = new PegToBenchAttributeFilter();
    private PegToBenchOrderPanel m_orderPanel;
    
    // raised by PegToBenchOrderPanel while DebugFlags.enabled is set
    public static int m_debugLevel;
}
