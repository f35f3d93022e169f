package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.PositionSnapshot;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;
import trader.cm.TradeManager;

class AccountSubscriptionTest {

    private static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void oneAccountsCashBalancesAndPositionsComeFromTheStandIn() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.port()),
                    new LoginCredentials(StandInServer.USER, StandInServer.PASSWORD), null);
            app.setControlConnection(control);
            app.register(TradeManager.class, new TradeManager("DU1000", null, "USD"));
            ServiceConnection connection = control.startMarketData();
            try {
                waitUntil(connection::hasActiveConnection, 10000);

                AccountSubscriptionManager accounts = new AccountSubscriptionManager(Session.current());
                accounts.subscribeAccountByName("DU1000", false);
                waitUntil(() -> app.getAccountInfo().getCashBalances("DU1000").size() == 2, 5000);
                assertEquals(25000.0, CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU1000").get("USD")));
                assertEquals(3000.0, CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU1000").get("EUR")));
                assertEquals("DU1000", accounts.getCurrentAccount());
                assertEquals(new AccountSpec("DU1000"), accounts.findAccountSpec("DU1000"));
                assertEquals(new AccountSpec("DU1000"), app.getTradeManager().getAccountSpec());

                PositionRequestManager positions = PositionRequestManager.getInstance();
                List<PositionSnapshot> got = new CopyOnWriteArrayList<>();
                positions.requestPositions(new AccountSpec("DU1000"), s -> got.add((PositionSnapshot) s));
                waitUntil(() -> got.size() == 1, 5000);
                PositionSnapshot snapshot = got.get(0);
                assertTrue(snapshot.isComplete());
                assertEquals(3, snapshot.getSymbols().size());
                assertEquals(100.0, snapshot.getQuantity("IBM"));
                assertEquals(-20.0, snapshot.getQuantity("MSFT"));
                assertEquals(152.30, snapshot.getAverageCost("IBM"));
                // a snapshot request ends with its answer
                assertFalse(positions.isSubscribed(new AccountSpec("DU1000")));

                // an account the server does not know has no positions
                got.clear();
                positions.requestPositions(new AccountSpec("DU9999"), s -> got.add((PositionSnapshot) s));
                waitUntil(() -> got.size() == 1, 5000);
                assertTrue(got.get(0).getSymbols().isEmpty());

                positions.subscribe(new AccountSpec("DU1000"));
                assertTrue(positions.isSubscribed(new AccountSpec("DU1000")));
                positions.unsubscribe(new AccountSpec("DU1000"));
                assertFalse(positions.isSubscribed(new AccountSpec("DU1000")));
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
                app.register(TradeManager.class, null);
            }
        }
    }
}
