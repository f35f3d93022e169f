package norrivio.attribs.holder;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The limit price of an order (FIX tag 44); Double.MAX_VALUE means none.
 */
public class LimitPriceHolder extends Attribute {
    public static final LimitPriceHolder INSTANCE = new LimitPriceHolder();

    private LimitPriceHolder() {
        super(44, "price", null, new ColumnTag("Limit_Price"));
    }

    public void clear(Order order) {
        order.setPrice(Double.MAX_VALUE);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        double price = c.getPrice();
        return price == Double.MAX_VALUE || price == 0.0 ? "" : (mr != null ? mr : MarketRules.DEFAULT).formatPrice(price);
    }

    public void appendTo(Order c, StringBuffer sb) {
        double price = c.getPrice();
        if (price != Double.MAX_VALUE && price != 0.0) {
            sb.append(m_fixTag).append('=').append(java.math.BigDecimal.valueOf(price).toPlainString()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
