package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ApiSettings;
import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

class ApiServerTest {

    /** The small client: writes requests and reads the server's messages, fields ended by a zero byte. */
    static final class ApiClient implements AutoCloseable {
        final Socket socket;
        final InputStream in;
        final OutputStream out;

        ApiClient(int port) throws Exception {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(10000);
            in = socket.getInputStream();
            out = socket.getOutputStream();
        }

        void send(Object... fields) throws Exception {
            StringBuilder sb = new StringBuilder();
            for (Object f : fields)
                sb.append(f).append('\0');
            out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        String field() throws Exception {
            StringBuilder sb = new StringBuilder();
            int b;
            while ((b = in.read()) > 0)
                sb.append((char) b);
            if (b < 0)
                throw new java.io.EOFException();
            return sb.toString();
        }

        /** The next message: type, id, then its fields (a tick has two, an error two). */
        List<String> message() throws Exception {
            List<String> m = new ArrayList<String>();
            for (int i = 0; i < 4; i++)
                m.add(field());
            return m;
        }

        /** Market data request, version 7: id, contract, no generic ticks, streaming. */
        void requestMarketData(int id, String symbol, String secType, String exchange, Object... legs) throws Exception {
            List<Object> f = new ArrayList<Object>(List.of("1", "7", id, symbol, secType, "", "0", "", "", exchange, "", "USD", ""));
            if ("BAG".equals(secType)) {
                f.add(legs.length / 4);
                f.addAll(List.of(legs));
            }
            f.add("");
            f.add("0");
            send(f.toArray());
        }

        public void close() throws Exception {
            socket.close();
        }
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void anOutsideProgramGetsTheStandInsTicksAndTheRefusalsOfBadRequests() throws Exception {
        int port = freePort();
        ApiSettings settings = new ApiSettings() {
            public int getPort() {
                return port;
            }
        };
        try (StandInServer server = new StandInServer()) {
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            EServer api = EServer.startIfEnabled(settings);
            assertNotNull(api);
            try (ApiClient client = new ApiClient(port)) {
                client.requestMarketData(5, "IBM", "STK", "SMART");
                List<String> tick = client.message();
                assertEquals("5", tick.get(1), tick.toString());
                assertTrue(tick.get(0).equals("1") || tick.get(0).equals("2"), tick.toString());
                assertTrue(Double.parseDouble(tick.get(3)) > 0, tick.toString());

                // a second request under an active id, no exchange, a combo whose ratios share a divisor: refused
                client.requestMarketData(5, "MSFT", "STK", "SMART");
                client.requestMarketData(6, "MSFT", "STK", "");
                client.requestMarketData(7, "SPR", "BAG", "SMART", 11, 2, "BUY", "SMART", 12, 4, "SELL", "SMART");
                List<List<String>> errors = new ArrayList<List<String>>();
                while (errors.size() < 3) {
                    List<String> m = client.message();
                    if (m.get(0).equals("4"))
                        errors.add(m);
                }
                assertEquals(List.of("4", "5", "321", Messages.REQUEST_ACTIVE.getText()), errors.get(0));
                assertEquals(List.of("4", "6", "321", "Please enter exchange"), errors.get(1));
                assertEquals(List.of("4", "7", "321", ComboMessages.RATIOS_NOT_COPRIME), errors.get(2));

                // an unknown request type is refused and the connection ends
                client.send("99");
                List<String> m;
                do {
                    m = client.message();
                } while (!m.get(0).equals("4"));
                assertEquals("323", m.get(2));
            } finally {
                api.stop();
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }
}
