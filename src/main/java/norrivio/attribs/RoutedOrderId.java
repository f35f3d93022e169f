package norrivio.attribs;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The id the order has at the destination it was routed to (FIX tag 37), as the order's
 * attributes hold it.
 */
public class RoutedOrderId extends Attribute {
    public static final RoutedOrderId INSTANCE = new RoutedOrderId();

    private RoutedOrderId() {
        super(37, "routing", null, new ColumnTag("Routed_Order_ID"));
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        Object value = c.getAttributes().getValue(RoutedOrderId.class);
        return value == null ? "" : value.toString();
    }

    public void appendTo(Order c, StringBuffer sb) {
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
