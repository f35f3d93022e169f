package solleza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.Route;
import solleza.xml.Bar;
import solleza.xml.Event;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;
import solleza.xml.XmlResponseProcessor;
import standin.HostStandIn;

class HistoricalQueryTest {

    /** A client that keeps what it is told. */
    static class Client implements QueryProcessor {
        final String name;
        final IHmdsDataClient.DelayedState delayed;
        final List<ResultSet> results = new CopyOnWriteArrayList<>();
        final List<String> failures = new CopyOnWriteArrayList<>();
        final List<QueryError> refusals = new CopyOnWriteArrayList<>();

        Client(String name, IHmdsDataClient.DelayedState delayed) {
            this.name = name;
            this.delayed = delayed;
        }

        public String getName() { return name; }
        public int getId() { return 7; }
        public boolean runOnUiThread() { return false; }
        public IHmdsDataClient.DelayedState getDelayedState() { return delayed; }
        public void onResultSet(QueryKey key, ResultSet rs) { results.add(rs); }
        public void onQueryError(QueryKey key, QueryError qe) { refusals.add(qe); }
        public void onRequestFailed(String id, QueryError qe, String text) { failures.add(text); }
        public void onExitSession() { }
    }

    static Query query(QueryProcessor client, String symbol, String length, String step) {
        Query q = new Query();
        q.setId(new QueryKey(client.getDescription(), symbol + "-" + step, client.getSessionId()).toString());
        q.setSymbol(symbol);
        q.setContractID("8314");
        q.setData(Query.LAST_DATA);
        q.setTimeLength(length);
        q.setStep(step);
        return q;
    }

    static ServerSocket start(String user, String password, boolean delayedOnly) throws Exception {
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nuser." + user + "=" + password + "\n"
                + (delayedOnly ? "marketdata." + user + "=delayed\n" : ""));
        ServerSocket socket = HostStandIn.start(settings.getPath());
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", socket.getLocalPort()),
                new LoginCredentials(user, password), null);
        ClientApplication.getInstance().setControlConnection(control);
        ServiceConnection md = control.startMarketData();
        return socket;
    }

    @Test
    void aQuerySentThroughItsClientComesBackAsBarsOfTheAskedSize() throws Exception {
        ServerSocket socket = start("demo1", "demo1pass", false);
        try {
            Client client = new Client("chartA", IHmdsDataClient$DelayedState.NOT_SUPPORTED);
            HmdsClient hmds = HmdsClient.create(client);
            ClientApplication.getInstance().getHmdsManager().register(hmds);
            hmds.submit(new Query[] { query(client, "IBM", "1 d", "30 mins") });
            waitUntil(() -> {
                hmds.flush();
                return !client.results.isEmpty();
            }, 10000);
            ResultSet rs = client.results.get(0);
            assertTrue(rs.isEndOfQuery());
            List<Bar> bars = new java.util.ArrayList<>();
            for (Event e : rs.getEvents())
                if (e instanceof Bar)
                    bars.add((Bar) e);
            assertEquals(48, bars.size());
            assertEquals(30 * 60000L, bars.get(1).getTimeMillis() - bars.get(0).getTimeMillis());
            for (Bar b : bars)
                assertTrue(b.getLow() <= Math.min(b.getOpen(), b.getClose()) && b.getHigh() >= Math.max(b.getOpen(), b.getClose()));
            ClientApplication.getInstance().getHmdsManager().unregister(client);
        } finally {
            socket.close();
            HostStandIn.dropConnections();
        }
    }

    @Test
    void aQueryRefusedForPermissionIsAnsweredWithDelayedBarsOnlyWhereDelayedDataIsSupported() throws Exception {
        ServerSocket socket = start("viewer", "viewer42", true);
        try {
            HmdsManager manager = ClientApplication.getInstance().getHmdsManager();
            Client supported = new Client("chartB", IHmdsDataClient$DelayedState.SUPPORTED);
            Client unsupported = new Client("chartC", IHmdsDataClient$DelayedState.NOT_SUPPORTED);
            HmdsClient a = HmdsClient.create(supported);
            HmdsClient b = HmdsClient.create(unsupported);
            manager.register(a);
            manager.register(b);
            Query q = query(supported, "MSFT", "2 h", "5 mins");
            a.submit(new Query[] { q });
            b.submit(new Query[] { query(unsupported, "MSFT", "2 h", "5 mins") });
            waitUntil(() -> {
                a.flush();
                b.flush();
                return !supported.refusals.isEmpty() && !unsupported.failures.isEmpty();
            }, 10000);
            assertTrue(supported.refusals.get(0).isPermissionError());
            assertTrue(supported.results.isEmpty());
            assertTrue(unsupported.failures.get(0).contains("No market data permission"), unsupported.failures.get(0));
            assertTrue(unsupported.refusals.isEmpty());

            // the client asks for delayed data and sends the query again
            ClientApplication.getInstance().getHmdsManager().getDelayedDataManager().requestDelayed(q, supported.refusals.get(0));
            assertTrue(q.isDelay());
            a.submit(new Query[] { q });
            a.flush();
            waitUntil(() -> !supported.results.isEmpty(), 10000);
            assertEquals(24 + 1, supported.results.get(0).getEvents().size());
            manager.unregister(supported);
            manager.unregister(unsupported);
        } finally {
            socket.close();
            HostStandIn.dropConnections();
        }
    }

    @Test
    void answersGoOnlyToTheProcessorAndSessionTheirQueryIdNames() {
        ProcessorRegistry registry = new ProcessorRegistry();
        Client client = new Client("chartD", IHmdsDataClient$DelayedState.NOT_SUPPORTED);
        registry.addClient("chartD", client);
        XmlResponseProcessor responses = new XmlResponseProcessor(new HmdsManager(), registry);

        responses.processXml("<ResultSetBar><id>chartD|x|8</id><endOfQuery>true</endOfQuery><Events/></ResultSetBar>");
        responses.processXml("<ResultSetBar><id>other|x|7</id><endOfQuery>true</endOfQuery><Events/></ResultSetBar>");
        responses.processXml("<Nonsense/>");
        assertTrue(client.results.isEmpty());

        responses.processXml("<ResultSetBar><id>chartD|x|7</id><endOfQuery>false</endOfQuery><Events>"
                + "<Open><time>20261211 09:30:00</time></Open>"
                + "<Bar><time>20261211 09:30:00</time><open>10.5</open><high>11</high><low>10</low><close>10.75</close><volume>300</volume></Bar>"
                + "<Close><time>20261211 16:00:00</time><price>10.75</price></Close></Events></ResultSetBar>");
        assertEquals(1, client.results.size());
        ResultSet rs = client.results.get(0);
        assertTrue(!rs.isEndOfQuery());
        assertEquals(3, rs.getEvents().size());
        Bar bar = (Bar) rs.getEvents().get(1);
        assertEquals(10.5, bar.getOpen());
        assertEquals(11.0, bar.getHigh());
        assertEquals(300, bar.getVolume());
        assertEquals(QueryKey.parse("chartD|x|7"), new QueryKey("chartD", "x", 7));

        // an error that is no refusal for permission is the query's failure
        responses.processXml("<Error><id>chartD|x|7</id><code>200</code><error>No security definition found</error></Error>");
        assertEquals(List.of("No security definition found"), client.failures);
        assertTrue(client.refusals.isEmpty());
        assertNull(registry.get("other"));
    }
}
