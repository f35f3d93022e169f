package feature.details.order.ui;

import feature.details.common.OrderModel;

import feature.details.order.AttributeEntry;
import feature.details.order.OrderItem;
import feature.details.order.OrderPanel;

import java.awt.Component;

/**
 * The control an order item is bound to: a field of an entry, or the details of a panel.
 * NONE stands for an item without a control.
 */
public class ControlFlags {
    public static final ControlFlags NONE = new ControlFlags(null, null);

    private final ValueField m_field;
    private final ShowColumnsTransition m_details;
    private Component m_editor;

    ControlFlags(ValueField field, ShowColumnsTransition details) {
        m_field = field;
        m_details = details;
    }

    /** Fills the control from the order of the model. */
    public void bind(OrderModel model, OrderItem item, ColumnEntry columnEntry) {
        if (m_details != null) {
            if (item instanceof OrderPanel) {
                ((OrderPanel) item).setModel(model);
            }
            m_details.showColumns(model, columnEntry, null);
        }
        else if (m_field != null && item instanceof AttributeEntry) {
            ((AttributeEntry) item).load(model);
        }
    }

    /** The component the control is edited in. */
    public void setEditor(Component editor) {
        m_editor = editor;
    }

    public void repaint() {
        if (m_editor != null) {
            m_editor.revalidate();
            m_editor.repaint();
        }
    }
}
