package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ApiSettings;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

@org.junit.jupiter.api.Timeout(60)
class ComboMarketDataTest {

    interface Session {
        void run(ApiClient client) throws Exception;
    }

    private static void withServer(Session session) throws Exception {
        int port = ApiClient.freePort();
        ApiSettings settings = new ApiSettings() {
            public int getPort() {
                return port;
            }
        };
        try (StandInServer server = new StandInServer()) {
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
            jclient.ClientApplication app = jclient.ClientApplication.getInstance();
            if (app.getSettings() == null)
                app.register(belvalio.Settings.class, new belvalio.Settings());
            SocketServer api = SocketServer.startIfEnabled(settings);
            assertNotNull(api);
            try (ApiClient client = new ApiClient(port)) {
                session.run(client);
            } finally {
                api.stop();
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    /** The next message of that type under that id. */
    private static List<String> next(ApiClient client, String type, String id) throws Exception {
        List<String> m;
        do {
            m = client.message();
        } while (!m.get(0).equals(type) || !m.get(1).equals(id));
        return m;
    }

    @Test
    void aCombosLegsAreCheckedAndItsBidAndAskAreTheNetPricesOfItsLegs() throws Exception {
        withServer(client -> {
            // ES calendar spread: buy MAR27, sell JUN27
            client.requestMarketData(8, "ES", "BAG", "CME", 495512563, 1, "BUY", "CME", 495512564, 1, "SELL", "CME");
            double bid = Double.NaN, ask = Double.NaN;
            while (Double.isNaN(bid) || Double.isNaN(ask)) {
                List<String> tick = next(client, "1", "8");
                if (tick.get(2).equals("1"))
                    bid = Double.parseDouble(tick.get(3));
                if (tick.get(2).equals("2"))
                    ask = Double.parseDouble(tick.get(3));
            }
            assertTrue(bid < ask, bid + " / " + ask);
            // the spread of two months of one future is small against the future's price
            assertTrue(Math.abs(bid) < 50 && Math.abs(ask) < 50, bid + " / " + ask);
        });
    }

    @Test
    void aSmartComboOfTwoUnderlyingsIsRefusedUnlessSmartCombosAreEnabled() throws Exception {
        withServer(client -> {
            client.requestMarketData(9, "IBM", "BAG", "SMART", 8314, 1, "BUY", "SMART", 272093, 1, "SELL", "SMART");
            assertEquals(List.of("4", "9", "322", Messages.COMBO_NOT_ALLOWED.getText()), next(client, "4", "9"));
        });
    }

    @Test
    void aComboWithAnUnknownLegIsRefusedAndFreesItsId() throws Exception {
        withServer(client -> {
            client.requestMarketData(15, "IBM", "BAG", "SMART", 8314, 1, "BUY", "SMART", 999999, 1, "SELL", "SMART");
            assertEquals(List.of("4", "15", "322", Messages.INVALID_COMBO.getText()), next(client, "4", "15"));
            client.requestMarketData(15, "IBM", "STK", "SMART");
            next(client, "1", "15");
        });
    }

    @Test
    void aStreamOnlyTheApiAskedForGoesOnAfterTheMarketDataConnectionComesBack() throws Exception {
        jclient.ClientApplication app = jclient.ClientApplication.getInstance();
        withServer(client -> {
            client.requestMarketData(16, "SPX", "IND", "CBOE");
            next(client, "1", "16");
            jclient.ErrorCodes spx = app.getContracts().findByConid(416904);
            int resets = app.getMarketDataManager().getResetCount();
            standin.HostStandIn.dropConnections();
            StandInServer.waitUntil(() -> app.getMarketDataManager().getResetCount() > resets, 15000);
            spx.marketData().setBid(-1);
            StandInServer.waitUntil(() -> spx.marketData().getBid() > 0, 10000);
        });
    }

    /** The stand-in's options of the symbol, as the option tools ask for them. */
    private static List<jsecdef.SecurityDefinition> chain(String symbol) throws Exception {
        java.util.concurrent.CompletableFuture<List<jsecdef.SecurityDefinition>> found = new java.util.concurrent.CompletableFuture<>();
        jfix.ContractSpec spec = new jfix.ContractSpec();
        spec.setSymbol(symbol);
        spec.setSecType(jfix.SecurityType.OPTION);
        jclient.ClientApplication.getInstance().getSecDefRequester().request(spec, new jclient.SecDefHandler() {
            public void process(jsecdef.SecDefResponse response, jclient.ClientApplication app, jclient.SecDefCallback callback) {
                found.complete(new java.util.ArrayList<jsecdef.SecurityDefinition>(response.getSecDefs()));
            }
        });
        return found.get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    void aSmartComboOfOneUnderlyingsOptionsIsNotRefusedAndStreamsTheirNet() throws Exception {
        withServer(client -> {
            List<jsecdef.SecurityDefinition> options = chain("IBM");
            jsecdef.SecurityDefinition low = options.get(0), high = options.get(2);
            assertEquals(low.getRight(), high.getRight());
            client.requestMarketData(10, "IBM", "BAG", "SMART", low.getConid(), 1, "BUY", "SMART", high.getConid(), 1, "SELL", "SMART");
            List<String> m;
            while (!(m = client.message()).get(1).equals("10") || !m.get(0).equals("1"))
                assertTrue(!m.get(1).equals("10"), "vertical spread refused: " + m);
            // one option bought, a higher strike sold: less than the strikes' distance
            assertTrue(Math.abs(Double.parseDouble(m.get(3))) < high.getStrike() - low.getStrike(), m.toString());
        });
    }

    @Test
    void aSnapshotSendsEachTickOnceAndEnds() throws Exception {
        withServer(client -> {
            client.requestMarketData(11, true, "SPY", "STK", "SMART");
            java.util.Set<String> seen = new java.util.HashSet<String>();
            List<String> m;
            while (!(m = client.message()).get(0).equals("57")) {
                if (m.get(0).equals("1") || m.get(0).equals("2"))
                    assertTrue(seen.add(m.get(0) + "/" + m.get(2)), "sent twice: " + m);
            }
            assertEquals("11", m.get(1));
            assertTrue(seen.contains("1/1") && seen.contains("1/2"), seen.toString());
        });
    }

    @Test
    void aCancelAndAClosedConnectionCancelTheMarketDataTheyAskedFor() throws Exception {
        jclient.ClientApplication app = jclient.ClientApplication.getInstance();
        withServer(client -> {
            client.requestMarketData(13, "UST", "BOND", "SMART");
            next(client, "1", "13");
            jclient.ErrorCodes ust = app.getContracts().findByConid(45454545);
            assertTrue(ust != null && ust.isSubscribed());
            client.send("2", "1", 13);
            StandInServer.waitUntil(() -> !ust.isSubscribed() && app.getContracts().findByConid(45454545) == null, 5000);

            client.requestMarketData(14, "UST", "BOND", "SMART");
            next(client, "1", "14");
            jclient.ErrorCodes again = app.getContracts().findByConid(45454545);
            client.close();
            StandInServer.waitUntil(() -> !again.isSubscribed() && app.getContracts().findByConid(45454545) == null, 5000);
        });
    }

    @Test
    void anOptionsMarketDataCarriesItsModelsComputation() throws Exception {
        withServer(client -> {
            // a put asked for by its right, of no expiry or strike, is a put: its delta is below zero
            client.requestOption(12, "AAPL", "P");
            List<String> computation = next(client, "21", "12");
            assertEquals("13", computation.get(2));
            double delta = Double.parseDouble(computation.get(4));
            assertTrue(delta < 0 && delta >= -1, computation.toString());
        });
    }
}
