package jclient.record;

import jclient.ErrorCodes;

/**
 * The delayed source of a contract's top quote: taken when the contract has no real-time
 * entitlement but may still show market data (a delayed entitlement, not restricted).
 */
public class DelayedTopSource extends BaseDelayedDataSource {
    public static final DelayedTopSource INSTANCE = new DelayedTopSource();

    public boolean usesDelayed(ErrorCodes contract) {
        return !contract.getEntitlements().hasRealtime() && hasPermission(contract);
    }

    public void onPermissionsChanged() {
    }
}
