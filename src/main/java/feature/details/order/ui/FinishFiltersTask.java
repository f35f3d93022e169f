package feature.details.order.ui;

import feature.details.order.AttributeEntry;
import feature.details.order.OrderPanel;

import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.Order;

/**
 * Collects the controls of the order panels of one editor: the field of each attribute entry and
 * the details of each panel.
 */
public class FinishFiltersTask {
    private final Map<Object, ControlFlags> m_controls = new HashMap<Object, ControlFlags>();
    private final List<AttributeEntry> m_entries = new ArrayList<AttributeEntry>();
    private final FieldFactory m_fieldFactory = new FieldFactory(this);
    private Container m_editor;

    public FieldFactory getFieldFactory() {
        return m_fieldFactory;
    }

    public void setDetailsPanel(OrderPanel panel, ShowColumnsTransition details) {
        details.setSource(panel, this);
        m_controls.put(panel, new ControlFlags(null, details));
    }

    public void addField(AttributeEntry entry, ValueField field) {
        if (!m_entries.contains(entry)) {
            m_entries.add(entry);
        }
        m_controls.put(entry, new ControlFlags(field, null));
    }

    /** The control of a panel or an entry; NONE where it has none. */
    public ControlFlags lookup(Object item) {
        ControlFlags flags = m_controls.get(item);
        return flags == null ? ControlFlags.NONE : flags;
    }

    /** The component the controls are shown in. */
    public Container getEditor() {
        return m_editor;
    }

    public void setEditor(Container editor) {
        m_editor = editor;
    }

    /** Writes the changed values of the entries into the order. */
    public void applyTo(Order order) {
        for (AttributeEntry entry : m_entries) {
            entry.apply(order);
        }
    }
}
