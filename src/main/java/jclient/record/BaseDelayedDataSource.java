/*
 * Base data source that reports delayed data as supported, is never realtime and refuses every
 * subscription. Subclasses can check a client's entitlements through hasPermission.
 */
package jclient.record;

import solleza.IHmdsDataClient$DelayedState;

import jclient.ErrorCodes;

public abstract class BaseDelayedDataSource implements FilterEntry {

    public boolean canSubscribe(ErrorCodes client) {
        return false;
    }

    public IHmdsDataClient$DelayedState getDelayedState() {
        return IHmdsDataClient$DelayedState.SUPPORTED;
    }

    public boolean isRealtime() {
        return false;
    }

    /**
     * Outside debug mode, a restricted client is refused. Otherwise a realtime entitlement grants
     * permission, and failing that a delayed one does, so a client with neither is refused.
     */
    protected boolean hasPermission(ErrorCodes client) {
        final boolean debug = RecordUtil.DEBUG;
        boolean flag = ErrorCodes.isRestricted(client);
        if (!debug)
        {
            if (flag) {
                return false;
            }
            flag = client.getEntitlements().hasRealtime();
        }
        if (debug) {
            return flag;
        }
        if (flag) {
            return true;
        }
        final boolean flag1 = client.getEntitlements().hasDelayed();
        if (debug) {
            return flag1;
        }
        if (flag1) {
            return true;
        }
        return false;
    }
}
