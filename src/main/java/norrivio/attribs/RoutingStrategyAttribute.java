package norrivio.attribs;

import belvalio.RoutingStrategy;

import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/**
 * The routing strategy of an order (tag 6590), as the order's attributes hold it; an order
 * without one goes with RoutingStrategy.DEFAULT and sends no tag.
 */
public class RoutingStrategyAttribute extends Attribute {
    public static final RoutingStrategyAttribute INSTANCE = new RoutingStrategyAttribute();

    private RoutingStrategyAttribute() {
        super(6590, "routing", null, new ColumnTag("Routing_Strategy"));
    }

    /** The order's routing strategy. */
    public static RoutingStrategy getStrategy(Order order) {
        Object value = order.getAttributes().getValue(RoutingStrategyAttribute.class);
        return value instanceof RoutingStrategy ? (RoutingStrategy) value : RoutingStrategy.DEFAULT;
    }

    public Object valueFor(MarketRules mr, Order c) {
        return getStrategy(c);
    }

    public String getDisplayValue(MarketRules mr, Order c) {
        return getStrategy(c).toString();
    }

    public void appendTo(Order c, StringBuffer sb) {
        Object value = c.getAttributes().getValue(RoutingStrategyAttribute.class);
        if (value instanceof RoutingStrategy && value != RoutingStrategy.DEFAULT) {
            sb.append(m_fixTag).append('=').append(((RoutingStrategy) value).name()).append('\u0001');
        }
    }

    public void copyFrom(Attribute source, MarketRules mr, Order c) {
    }
}
