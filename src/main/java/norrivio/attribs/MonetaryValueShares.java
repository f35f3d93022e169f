package norrivio.attribs;

import jalrotor.def.AccountSpec;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The size of an order given as a monetary value (FIX tag 152, cash quantity): the order buys or
 * sells as many shares as the value pays for. The value is held in the order's attributes.
 */
public class MonetaryValueShares extends Attribute {
    public static final MonetaryValueShares INSTANCE = new MonetaryValueShares();
    public static final String FORMAT = "#,##0.00";

    private MonetaryValueShares() {
        super(152, "size", null, new ColumnTag("Cash_Quantity"));
    }

    public int getId() {
        return m_fixTag;
    }

    /** Applies to an order with a contract and a position attribute that is not done yet. */
    public boolean isApplicable(Order order, Attribute position, AccountSpec account) {
        return order != null && position != null && order.getContract() != null && !order.isClosed();
    }

    /** The value set on the order, Double.MAX_VALUE when none. */
    public double valueOf(Order order) {
        Object value = order.getAttributes().getValue(MonetaryValueShares.class);
        return value instanceof Number ? ((Number) value).doubleValue() : Double.MAX_VALUE;
    }

    public void clear(Order order) {
        order.getAttributes().setValue(MonetaryValueShares.class, null);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        double value = valueOf(c);
        return value == Double.MAX_VALUE ? null : new java.text.DecimalFormat(FORMAT).format(value);
    }

    public void appendTo(Order c, StringBuffer sb) {
        double value = valueOf(c);
        if (value != Double.MAX_VALUE) {
            sb.append(m_fixTag).append('=').append(java.math.BigDecimal.valueOf(value).toPlainString()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
