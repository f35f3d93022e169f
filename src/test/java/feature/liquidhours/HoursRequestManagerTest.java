package feature.liquidhours;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jclient.Order;
import jclient.StandInServer;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.SecurityType;

import obtator.jconnection.DisconnectReason;

/** Trading hours of orders and contracts, asked from the stand-in through the request manager. */
class HoursRequestManagerTest {
    private StandInServer server;
    private ServiceConnection connection;

    @AfterEach
    void stop() throws Exception {
        if (connection != null) {
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        }
        if (server != null) {
            server.close();
        }
    }

    private static ErrorCodes contract(int conid, String symbol, SecurityType type, String exchange, String primary) {
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(symbol);
        def.setSecType(type);
        def.setExchange(exchange);
        def.setPrimaryExchange(primary);
        def.setCurrency("USD");
        ErrorCodes c = new ErrorCodes();
        c.setDefinition(def);
        return c;
    }

    static class Answer implements ResultHandler {
        final AtomicReference<SessionResult> result = new AtomicReference<>();
        volatile boolean failed;

        public void onResult(SessionResult r) {
            result.set(r);
        }

        public void onFailure() {
            failed = true;
        }
    }

    @Test
    void anOrdersHoursComeFromItsPrimaryExchangeAndIdenticalRequestsShareOneAnswer() throws Exception {
        server = new StandInServer();
        ControlConnection control = server.connect();
        connection = control.startMarketData();
        StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
        HoursRequestManager manager = new HoursRequestManager();

        Order order = new Order();
        order.setContract(contract(8314, "IBM", SecurityType.STOCK, "SMART", "NYSE"));
        Order second = new Order();
        second.setContract(order.getContract());
        Answer first = new Answer();
        Answer other = new Answer();
        manager.requestHours(order, first);
        manager.requestHours(second, other);
        StandInServer.waitUntil(() -> first.result.get() != null && other.result.get() != null, 10000);
        SessionResult hours = first.result.get();
        assertSame(hours, other.result.get());
        assertEquals("America/New_York", hours.getTimeZoneId());
        assertSame(hours, manager.getHours(order));

        // a weekday has its liquid hours; 41 sessions from a week back
        TradingSession[] sessions = hours.getSessions();
        assertEquals(41, sessions.length);
        boolean weekdayOpen = false;
        for (TradingSession s : sessions) {
            weekdayOpen |= !s.isClosed() && !s.getPeriods().isEmpty();
        }
        assertTrue(weekdayOpen);

        // a future's hours follow its exchange: Chicago, with the evening session
        Answer future = new Answer();
        manager.requestHours(contract(495512563, "ES", SecurityType.FUTURE, "CME", null), future);
        StandInServer.waitUntil(() -> future.result.get() != null || future.failed, 10000);
        assertEquals("America/Chicago", future.result.get().getTimeZoneId());

        // the application's session cache keeps a contract's hours once loaded
        HoursRequestManager cache = jclient.ClientApplication.getInstance().getSessionCache();
        ErrorCodes aapl = contract(265598, "AAPL", SecurityType.STOCK, "SMART", "NASDAQ");
        Answer loaded = new Answer();
        cache.loadSession(aapl, loaded);
        StandInServer.waitUntil(() -> loaded.result.get() != null || loaded.failed, 10000);
        assertSame(loaded.result.get(), cache.getSession(aapl));

        // an exchange the server has no schedule for fails the request
        Answer unknown = new Answer();
        manager.requestHours(contract(99, "XYZ", SecurityType.STOCK, "NOWHERE", null), unknown);
        StandInServer.waitUntil(() -> unknown.failed || unknown.result.get() != null, 10000);
        assertTrue(unknown.failed);
    }

    /** A request made while the connection is down waits, and goes out when the login comes back. */
    @Test
    void aRequestMadeWhileDisconnectedIsSentWhenTheConnectionIsRestored() throws Exception {
        server = new StandInServer();
        ControlConnection control = server.connect();
        connection = control.startMarketData();
        StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
        HoursRequestManager manager = new HoursRequestManager();
        jconnection.ConnectionMonitor monitor = jclient.ClientApplication.getInstance().getConnectionMonitor();

        monitor.fireLost(new obtator.jconnection.ConnectionError(DisconnectReason.DISCONNECT_BY_DESIGN, "test"));
        Answer waiting = new Answer();
        manager.requestHours(contract(416904, "SPX", SecurityType.INDEX, "CBOE", null), waiting);
        Thread.sleep(500);
        assertTrue(waiting.result.get() == null && !waiting.failed);

        monitor.fireRestored();
        StandInServer.waitUntil(() -> waiting.result.get() != null || waiting.failed, 10000);
        assertEquals("America/New_York", waiting.result.get().getTimeZoneId());
    }

    /** A combo's legs are merged into one answer, given once the last leg answers; a failed leg gives the empty answer once. */
    @Test
    void theLegsOfACombosAnswerMergeAndAFailedLegGivesTheEmptyAnswerOnce() {
        List<SessionResult> delivered = new ArrayList<>();
        ResultSink sink = new ResultSink(null) {
            @Override
            public void deliver(SessionResult answer) {
                delivered.add(answer);
            }
        };
        jalrorio.LegBag legs = new jalrorio.LegBag(null, null);
        legs.add(new jalrorio.ContractRecord(1, 'B', contract(8314, "IBM", SecurityType.STOCK, "SMART", "NYSE").getDefinition()));
        legs.add(new jalrorio.ContractRecord(1, 'S', contract(495512563, "ES", SecurityType.FUTURE, "CME", null).getDefinition()));
        ErrorCodes combo = new ErrorCodes();
        combo.setLegs(legs);

        ResultAggregator aggregator = new ResultAggregator(combo, sink);
        aggregator.onResult(new SessionResult("America/Chicago", null, false));
        assertTrue(delivered.isEmpty());
        aggregator.onResult(new SessionResult("America/New_York", "NY", true));
        assertEquals(1, delivered.size());
        SessionResult merged = delivered.get(0);
        assertEquals("America/New_York", merged.getTimeZoneId());
        assertEquals("NY", merged.getTimeZoneLabel());
        assertTrue(merged.usesLocalTime());

        delivered.clear();
        ResultAggregator failing = new ResultAggregator(combo, sink);
        failing.onFailure();
        failing.onFailure();
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0).isFailed());
        assertFalse(merged.isFailed());
    }
}
