package norrivio.attribs;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The display size of an order (FIX tag 111): how much of its size the book shows. An order with
 * none set shows its whole size. l is the same kind under its other name, a(order) the size.
 */
public class DisplaySize extends Attribute {
    public static final DisplaySize INSTANCE = new DisplaySize();
    public static final DisplaySize l = INSTANCE;

    private DisplaySize() {
        super(111, "size", null, new ColumnTag("Display_Size"));
    }

    /** The display size of the order, its size when none is set. */
    public static int a(Order order) {
        Object value = order.getAttributes().getValue(DisplaySize.class);
        return value instanceof Number ? ((Number) value).intValue() : (int) order.getQuantity();
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        Object value = c.getAttributes().getValue(DisplaySize.class);
        return value instanceof Number ? String.valueOf(((Number) value).intValue()) : "";
    }

    public void appendTo(Order c, StringBuffer sb) {
        Object value = c.getAttributes().getValue(DisplaySize.class);
        if (value instanceof Number) {
            sb.append(m_fixTag).append('=').append(((Number) value).intValue()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
