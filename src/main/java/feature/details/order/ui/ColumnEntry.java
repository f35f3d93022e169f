package feature.details.order.ui;

import feature.details.common.AttributeFilter;

/**
 * The columns an order panel is asked to show: those whose attributes the filter accepts.
 */
public class ColumnEntry {
    private final AttributeFilter m_filter;

    public ColumnEntry(AttributeFilter filter) {
        m_filter = filter;
    }

    public AttributeFilter getFilter() {
        return m_filter;
    }
}
