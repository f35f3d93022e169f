package jfix;

import jalrotor.def.AccountSpec;

import jclient.ErrorCodes;

/**
 * Whether an order's own details (its id) can be shown: the order needs an account and a contract.
 */
public final class LazyPanel {

    private LazyPanel() {
    }

    public static boolean isEnabled(AccountSpec account, ErrorCodes contract) {
        return account != null && !ErrorCodes.isEmpty(contract);
    }
}
