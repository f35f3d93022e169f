package trader.order;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * Rules on orders that the option tools check.
 */
public class OrderRules {

    /** A combo may be traded when the order is on a contract with two or more legs. */
    public static boolean isComboAllowed(Order order) {
        if (Order.isEmpty(order)) {
            return false;
        }
        ErrorCodes contract = order.getContract();
        return contract != null && contract.getLegs() != null && contract.getLegs().size() > 1;
    }

    /** The order's status code. */
    public static int getStatus(Order order) {
        return Order.isEmpty(order) ? 0 : order.getStatus();
    }
}
