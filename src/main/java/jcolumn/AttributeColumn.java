package jcolumn;

import jclient.Order;
import jclient.OrderRow;

import jtable.basic.TableCellModel;

import norrivio.Attribute;

/**
 * An order column of one order attribute, known by the attribute's FIX tag: its cells show the
 * attribute's value for the row's order.
 */
public class AttributeColumn extends SharedOrderColumn {
    private final Attribute attribute;

    public AttributeColumn(Attribute attribute, ColumnNode node) {
        super(attribute.getFixTag(), node);
        this.attribute = attribute;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    /** The header: the one set, else the attribute's label. */
    public String getTitle() {
        return m_headerText == null && attribute.getLabel() != null ? attribute.getLabel().text() : super.getTitle();
    }

    public Object cellValue(OrderRow row) {
        Order order = getOrder(row);
        return order == null ? null : attribute.getDisplayValue(order.getMarketRules(), order);
    }

    /** Keeps the edited value on the row's order as the attribute's value. */
    public void setValue(TableCellModel model, Object row, Object value) {
        Order order = getOrder((OrderRow) row);
        if (order != null) {
            order.getAttributes().setValue(attribute.getClass(), value);
        }
    }
}
