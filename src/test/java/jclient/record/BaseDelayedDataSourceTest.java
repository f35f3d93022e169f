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

    private static ErrorCodes stock(String symbol) {
        ErrorCodes contract = new ErrorCodes();
        contract.setSymbol(symbol);
        contract.setSecurityType(jfix.SecurityType.STOCK);
        return contract;
    }

    private static String requestFields(ErrorCodes contract) {
        jclient.MarketDataSubscription request = new jclient.MarketDataSubscription(contract, jccp.MarketDataType.TOP, rallero.TopQuote.ALL, false, '1');
        request.setTag(new jclient.GenericTag());
        StringBuilder sb = new StringBuilder();
        request.appendFields(sb, '1');
        return sb.toString();
    }

    @Test
    void aUserWithoutRealtimeDataGetsDelayedQuotes() {
        jclient.ClientApplication app = jclient.ClientApplication.getInstance();
        // the server's logon answer says the user has delayed data only
        app.getEntitlements().setMarketData("delayed");
        ErrorCodes ibm = stock("IBM");
        try {
            app.subscribe(new ErrorCodes[] { ibm });
            assertFalse(ibm.getEntitlements().hasRealtime());
            assertTrue(ibm.marketData().isDelayed());
            assertTrue(requestFields(ibm).contains("9887=1"));
        } finally {
            app.unsubscribe(new ErrorCodes[] { ibm });
            app.getEntitlements().setMarketData(null);
        }
        ErrorCodes msft = stock("MSFT");
        try {
            app.subscribe(new ErrorCodes[] { msft });
            assertFalse(msft.marketData().isDelayed());
            assertFalse(requestFields(msft).contains("9887="));
        } finally {
            app.unsubscribe(new ErrorCodes[] { msft });
        }
    }

    @Test
    void delayedDataNeedsADelayedEntitlementAndNoRestriction() {
        ErrorCodes none = stock("IBM");
        none.getEntitlements().set(false, false, false);
        assertFalse(DelayedTopSource.INSTANCE.usesDelayed(none));
        assertFalse(requestFields(none).contains("9887="));

        ErrorCodes restricted = stock("IBM");
        restricted.getEntitlements().set(false, true, true);
        assertFalse(DelayedTopSource.INSTANCE.usesDelayed(restricted));

        ErrorCodes delayed = stock("IBM");
        delayed.getEntitlements().set(false, true, false);
        assertTrue(DelayedTopSource.INSTANCE.usesDelayed(delayed));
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
