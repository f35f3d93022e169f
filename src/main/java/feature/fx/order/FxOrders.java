package feature.fx.order;

import jclient.Order;

import jfix.SecurityType;

/**
 * Tells FX orders from others.
 */
public final class FxOrders {
    private FxOrders() {
    }

    /** An order on a cash (currency pair) contract. */
    public static boolean isFxOrder(Order order) {
        return order != null && order.getContract() != null
                && order.getContract().getSecType() == SecurityType.CASH;
    }
}
