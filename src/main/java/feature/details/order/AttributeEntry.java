package feature.details.order;

import feature.details.common.AttributeItem;
import feature.details.common.AttributeUtils;
import feature.details.common.OrderModel;

import feature.details.order.ui.FieldFormat;

import jclient.Order;

import jutils.Logger;

import norrivio.Attribute;
import norrivio.DoubleAttribute;
import norrivio.attribs.holder.ECHolder;

import trader.common.document.ValueField;

/**
 * One attribute of an order panel: the text its field edits, loaded from the order and written
 * back into it.
 */
public class AttributeEntry implements AttributeItem, OrderItem {
    private final Attribute m_attribute;
    private final FieldFormat m_format;
    private final boolean m_factoryField;
    private final ValueField m_value = new ValueField();
    private String m_loaded = "";
    private boolean m_enabled;

    /**
     * @param factoryField whether the field factory builds the entry's field
     */
    public AttributeEntry(Attribute attribute, FieldFormat format, boolean factoryField) {
        m_attribute = attribute;
        m_format = format;
        m_factoryField = factoryField;
    }

    public static AttributeEntry create(Attribute attribute) {
        return new AttributeEntry(attribute, AttributeUtils.getFormat(attribute), true);
    }

    public Attribute getAttribute() {
        return m_attribute;
    }

    public FieldFormat getFormat() {
        return m_format;
    }

    /** The text the entry's field edits. */
    public ValueField getValue() {
        return m_value;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public boolean hasValue() {
        return !Logger.isBlank(m_value.getValueText());
    }

    /** Whether the text differs from the one loaded from the order. */
    public boolean isChanged() {
        return !m_value.getValueText().equals(m_loaded);
    }

    /** Shows the order's value of the attribute; the entry is enabled where the attribute is visible. */
    public void load(OrderModel model) {
        Order order = model.getOrder();
        Attribute own = model.getAttribute(m_attribute);
        m_loaded = own == null ? "" : own.getDisplayValue(order.getMarketRules(), order);
        m_enabled = m_attribute.isVisible(order, order.getAttributes(), null);
        m_value.setText(m_loaded);
    }

    /** Writes a changed number into the order's attributes, and a contract holder's contract into the order. */
    public void apply(Order order) {
        if (m_attribute instanceof ECHolder) {
            ((ECHolder) m_attribute).applyToOrder(order);
            return;
        }
        if (!isChanged() || !(m_attribute instanceof DoubleAttribute)) {
            return;
        }
        try {
            ((DoubleAttribute) m_attribute).parseValue(null, order.getAttributes(), m_value.getValueText());
            m_loaded = m_value.getValueText();
        } catch (Exception e) {
            Logger.warn(m_attribute + ": " + e.getMessage());
        }
    }
}
