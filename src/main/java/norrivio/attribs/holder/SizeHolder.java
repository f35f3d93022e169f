package norrivio.attribs.holder;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

/**
 * The size of an order (FIX tag 38). Every order has one; it is set when it is not 0. Setting it
 * labels the order with the column that set it.
 */
public class SizeHolder extends Attribute {
    public static final SizeHolder INSTANCE = new SizeHolder();

    private SizeHolder() {
        super(38, "size", null, DateTimeTags.POSITION);
    }

    public boolean hasValue(Order order) {
        return order != null;
    }

    public boolean hasRawValue(Order order) {
        return order != null && order.getQuantity() != 0.0;
    }

    public void clear(Order order, String identity) {
        order.setQuantity(0);
        order.setLabel(identity);
    }

    /** Sets the size to the given number of lots of the order. */
    public static void applyAllocation(Order order, int lots, String identity) throws PriceException {
        if (lots <= 0) {
            throw new PriceException("Invalid size: " + lots);
        }
        order.setQuantity(lots * order.getLotSize());
        order.setLabel(identity);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        return hasRawValue(c) ? String.valueOf((long) c.getQuantity()) : "";
    }

    public void appendTo(Order c, StringBuffer sb) {
        if (hasRawValue(c)) {
            sb.append(m_fixTag).append('=').append((long) c.getQuantity()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
