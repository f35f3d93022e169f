package feature.details.order.ui;

import feature.details.common.OrderModel;
import feature.details.common.itr.RowData;

import feature.details.order.OrderPanel;

import java.awt.Container;

import javax.swing.JComponent;

/**
 * The details of an order panel: shows the columns of the order that a column entry asks for.
 */
public abstract class ShowColumnsTransition {
    private final String m_filterLabel;
    private final FieldStyle m_style;
    private OrderPanel m_source;
    private FinishFiltersTask m_finishTask;

    protected ShowColumnsTransition(String filterLabel, FieldStyle style) {
        m_filterLabel = filterLabel;
        m_style = style;
    }

    /** Binds and lays out the columns; true when any was shown. */
    protected abstract boolean showColumns(OrderModel orderModel, ColumnEntry columnEntry, RowData rowData);

    void setSource(OrderPanel source, FinishFiltersTask finishTask) {
        m_source = source;
        m_finishTask = finishTask;
    }

    public OrderPanel getSource() {
        return m_source;
    }

    public FinishFiltersTask getFinishTask() {
        return m_finishTask;
    }

    public String getFilterLabel() {
        return m_filterLabel;
    }

    public FieldStyle getStyle() {
        return m_style;
    }

    protected void hideComponent(JComponent component) {
        component.setVisible(false);
    }

    /** Shows the component, putting it above the others of the editor the first time. */
    protected void showComponent(JComponent component) {
        Container editor = m_finishTask.getEditor();
        if (component.getParent() == null && editor != null) {
            editor.add(component, 0);
        }
        component.setVisible(true);
        component.revalidate();
    }
}
