package feature.details.order;

import feature.details.common.AttributeItem;
import feature.details.common.AttributeList;
import feature.details.common.OrderModel;

import feature.details.order.ui.FinishFiltersTask;

import java.util.HashMap;
import java.util.Map;

import jutils.MapOfStrings;

import norrivio.Attribute;

/**
 * The entries of one kind of order attributes and the fields that edit them.
 */
public abstract class OrderPanel implements OrderItem {
    private final String m_name;
    private final AttributeList m_attributes = new AttributeList();
    private final Map<Attribute, AttributeEntry> m_entries = new HashMap<Attribute, AttributeEntry>();
    private final MapOfStrings m_settings = new MapOfStrings();
    private OrderModel m_model;

    protected OrderPanel(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    protected void addEntry(AttributeEntry entry) {
        m_attributes.add(entry);
    }

    /** Indexes the added entries by their attribute. */
    protected void initEntries() {
        m_entries.clear();
        for (int i = 0; i < m_attributes.size(); i++) {
            AttributeItem item = m_attributes.get(i);
            m_entries.put(item.getAttribute(), (AttributeEntry) item);
        }
    }

    public AttributeEntry getEntry(Attribute attribute) {
        return m_entries.get(attribute);
    }

    public AttributeList getAttributes() {
        return m_attributes;
    }

    public MapOfStrings getSettings() {
        return m_settings;
    }

    /** Creates the fields of the entries with the task's field factory. */
    public abstract void setupControls(FinishFiltersTask finishTask);

    /** The task the fields are added to; the panel's entries are bound through it. */
    protected FinishFiltersTask prepareFinishTask(FinishFiltersTask finishTask) {
        return finishTask;
    }

    protected abstract boolean isChanged(OrderModel om);

    public OrderModel getModel() {
        return m_model;
    }

    /** Loads every entry from the order of the model. */
    public void setModel(OrderModel model) {
        m_model = model;
        for (int i = 0; i < m_attributes.size(); i++) {
            ((AttributeEntry) m_attributes.get(i)).load(model);
        }
    }
}
