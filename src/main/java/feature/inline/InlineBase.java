package feature.inline;

import jclient.Order;

/**
 * Builds an inline order bar: its controller, adapter, bar and container, in that order.
 */
public abstract class InlineBase {
    private InlineController m_controller;
    private InlineAdapter m_adapter;
    private InlineBar m_bar;
    private InlineContainer m_container;

    protected abstract InlineContainer createContainer();

    protected abstract InlineController createController();

    protected abstract InlineBar createBar();

    protected abstract InlineAdapter createAdapter();

    public InlineController getController() {
        return m_controller;
    }

    public InlineBar getBar() {
        return m_bar;
    }

    /** The container with the fields above the bar; built on the first call. */
    public InlineContainer create() {
        if (m_container == null) {
            m_controller = createController();
            m_controller.initialize();
            m_adapter = createAdapter();
            m_bar = createBar();
            m_bar.setParts(m_controller, m_adapter);
            m_bar.initComponents();
            m_container = createContainer();
            m_container.initComponents();
            m_adapter.install(m_container);
            m_container.add(m_bar);
        }
        return m_container;
    }

    public void setOrder(Order order) {
        create();
        m_bar.setOrder(order);
    }

    public void dispose() {
        if (m_bar != null) {
            m_bar.cleanup();
        }
    }
}
