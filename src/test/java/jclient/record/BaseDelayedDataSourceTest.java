package jclient.record;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;

import solleza.IHmdsDataClient$DelayedState;

class BaseDelayedDataSourceTest {

    private static final class Source extends BaseDelayedDataSource {
        public void onPermissionsChanged() {
        }

        boolean permits(ErrorCodes contract) {
            return hasPermission(contract);
        }
    }

    private static ErrorCodes contract(boolean realtime, boolean delayed, boolean restricted) {
        ErrorCodes ec = new ErrorCodes();
        ec.getEntitlements().set(realtime, delayed, restricted);
        return ec;
    }

    @Test
    void realtimeOrDelayedEntitlementIsEnough() {
        Source source = new Source();
        assertTrue(source.permits(contract(true, false, false)));
        assertTrue(source.permits(contract(false, true, false)));
        assertFalse(source.permits(contract(false, false, false)));
    }

    @Test
    void restrictedContractNeverHasPermission() {
        assertFalse(new Source().permits(contract(true, true, true)));
        assertTrue(ErrorCodes.isRestricted(contract(true, true, true)));
    }

    @Test
    void delayedSourceIsNeverRealtimeAndCannotSubscribe() {
        Source source = new Source();
        assertFalse(source.isRealtime());
        assertFalse(source.canSubscribe(contract(true, true, false)));
        assertSame(IHmdsDataClient$DelayedState.SUPPORTED, source.getDelayedState());
        assertSame(IHmdsDataClient$DelayedState.NOT_SUPPORTED, FilterEntry.DEFAULT_SOURCE.getDelayedState());
    }
}
