package jconnection.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;
import standin.HostStandIn;

class ServiceConnectionTest {
    private StandInServer server;
    private ServiceConnection connection;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
    }

    @AfterEach
    void stop() throws Exception {
        if (connection != null)
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        server.close();
    }

    private ServiceConnection startMarketData(String password) {
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.port()),
                new LoginCredentials("demo1", password), null);
        ClientApplication.getInstance().setControlConnection(control);
        return control.startMarketData();
    }

    private static boolean waitFor(ServiceConnection c, boolean active, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (c.hasActiveConnection() == active)
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    void theMarketDataConnectionLogsOnAndReconnectsAfterADrop() throws Exception {
        connection = startMarketData("demo1pass");
        assertTrue(waitFor(connection, true, 10000), connection.toString());
        assertEquals(ServiceConnection$ServiceConnectionState.CCP, connection.getState());

        HostStandIn.dropConnections();
        assertTrue(waitFor(connection, false, 5000), connection.toString());
        assertEquals(DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET, connection.getDisconnectReason());

        // the first delay of SocketConnection's backoff is at most 2000 + 4999 ms
        assertTrue(waitFor(connection, true, 2000 + 4999 + 3000), connection.toString());
        assertEquals(ServiceConnection$ServiceConnectionState.CCP, connection.getState());
    }

    @Test
    void aWrongPasswordLeavesTheMarketDataConnectionUnauthenticated() throws Exception {
        connection = startMarketData("wrong");
        Thread.sleep(1500);
        assertFalse(connection.hasActiveConnection());
    }
}
