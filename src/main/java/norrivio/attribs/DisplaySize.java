package norrivio.attribs;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The display size of an order (FIX tag 111): how much of its size the book shows, the rest is
 * reserved. An order with none set shows its whole size. maxDisplaySize(order) is the whole size
 * a display size is bounded by.
 */
public class DisplaySize extends Attribute {
    public static final DisplaySize INSTANCE = new DisplaySize();

    private DisplaySize() {
        super(111, "size", null, new ColumnTag("Display_Size"));
    }

    /** The whole size of the order, which its display size may not exceed. */
    public static int maxDisplaySize(Order order) {
        return (int) order.getQuantity();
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
