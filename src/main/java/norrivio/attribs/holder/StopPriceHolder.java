package norrivio.attribs.holder;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.DateTimeTags;

/**
 * The stop price of an order (FIX tag 99): orders whose type has a stop price take one. A stop
 * price of 0 is not taken; Double.MAX_VALUE means none.
 */
public class StopPriceHolder extends Attribute {
    public static final StopPriceHolder INSTANCE = new StopPriceHolder();

    private StopPriceHolder() {
        super(99, "price", null, DateTimeTags.STOP_PRICE_TOOLTIP);
    }

    public boolean appliesTo(Order order) {
        return order != null && order.getState() != null && order.getState().hasStopPrice();
    }

    public boolean allowsZero() {
        return false;
    }

    /** Puts the order back to no stop price. */
    public void reset(Order order) {
        order.setStopPrice(Double.MAX_VALUE);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        double price = c.getStopPrice();
        return price == Double.MAX_VALUE || price == 0.0 ? "" : (mr != null ? mr : MarketRules.DEFAULT).formatPrice(price);
    }

    public void appendTo(Order c, StringBuffer sb) {
        double price = c.getStopPrice();
        if (appliesTo(c) && price != Double.MAX_VALUE && price != 0.0) {
            sb.append(m_fixTag).append('=').append(java.math.BigDecimal.valueOf(price).toPlainString()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
