package jfix;

import jalrotor.def.AccountSpec;
import jibtypes.OrderAction;

/**
 * Which orders may carry an open/close flag per leg.
 */
public class Sessions {

    /**
     * An order with no action, or no account to book the legs to, cannot mark its legs open or
     * close.
     */
    public static boolean isRestricted(OrderAction action, AccountSpec account) {
        return action == null || AccountSpec.isNone(account);
    }
}
