package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ApiSettings;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

class ApiServerTest {

    @Test
    void anOutsideProgramGetsTheStandInsTicksAndTheRefusalsOfBadRequests() throws Exception {
        int port = ApiClient.freePort();
        ApiSettings settings = new ApiSettings() {
            public int getPort() {
                return port;
            }
        };
        try (StandInServer server = new StandInServer()) {
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            SocketServer api = SocketServer.startIfEnabled(settings);
            assertNotNull(api);
            try (ApiClient client = new ApiClient(port)) {
                client.requestMarketData(5, "IBM", "STK", "SMART");
                List<String> tick = client.message();
                // a contract the session streams already first gets its cached quote
                if (tick.get(0).equals("4"))
                    tick = client.message();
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
                    if (m.get(0).equals("4") && !m.get(2).equals("397"))
                        errors.add(m);
                }
                assertEquals(List.of("4", "5", "322", Messages.REQUEST_ACTIVE.getText()), errors.get(0));
                assertEquals(List.of("4", "6", "321", "Please enter exchange"), errors.get(1));
                assertEquals(List.of("4", "7", "321", ComboMessages.RATIOS_NOT_COPRIME), errors.get(2));

                // an unknown request type is refused and the connection ends
                client.send("99");
                assertEquals("323", client.error().get(1));
            } finally {
                api.stop();
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void onlyTheSocketKindOnAGivenPortStarts() throws Exception {
        int port = ApiClient.freePort();
        // no port: the server is off
        assertNull(SocketServer.startIfEnabled(new ApiSettings()));
        // the DDE kind is not the one that runs here
        assertNull(SocketServer.startIfEnabled(new ApiSettings() {
            public int getPort() {
                return port;
            }

            public int getServerType() {
                return ServerType.parseServerType("dde");
            }
        }));
    }
}
