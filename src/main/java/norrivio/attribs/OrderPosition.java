package norrivio.attribs;

import jclient.ErrorCodes;
import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

/**
 * The position side of an order: the share count its size stands for, and the attributes of the
 * order that set that count (a monetary value, for one). Without a count set, the count is the
 * monetary value over the price of one share at the contract's current price.
 */
public class OrderPosition extends Attribute {
    private final Order order;
    private double value = Double.MAX_VALUE;

    public OrderPosition(Order order) {
        super(0, "position", null, null);
        this.order = order;
    }

    /** The attribute of that kind the order holds a value for, by its INSTANCE. */
    @Override
    public Attribute findAttribute(Class type) {
        Attribute attribute = order.getAttributes().findAttribute(type);
        if (attribute != null || order.getAttributes().getValue(type) == null) {
            return attribute;
        }
        try {
            Object kind = type.getField("INSTANCE").get(null);
            return kind instanceof Attribute ? (Attribute) kind : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public double getNumeric() {
        if (value != Double.MAX_VALUE) {
            return value;
        }
        double amount = MonetaryValueShares.INSTANCE.valueOf(order);
        ErrorCodes contract = order.getContract();
        if (amount == Double.MAX_VALUE || contract == null) {
            return Double.MAX_VALUE;
        }
        return contract.getDisplay().toDisplay(amount);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        double shares = getNumeric();
        return shares == Double.MAX_VALUE ? "" : String.valueOf(Math.round(shares));
    }

    public void appendTo(Order c, StringBuffer sb) {
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
