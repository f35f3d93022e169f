package teltelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.MessageFramer;
import obtator.teltelio.ApplyColumnsTask;

class FarmAuthConnectionTest {
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
    }

    @AfterEach
    void stop() throws Exception {
        server.close();
    }

    /**
     * Logs a market data connection on: the logon, then what the server sends goes to the
     * FarmAuthConnection until the logon answer. Returns the session id, or null when the server
     * closed the connection; types collects the frames seen.
     */
    private String logon(String password, String session, List<String> types) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.port())) {
            socket.setSoTimeout(10000);
            FarmAuthConnection farm = new FarmAuthConnection(new LoginCredentials("demo1", password),
                    new ServiceDescriptor("usfarm", null, "usfarm"), ServiceType.MARKET_DATA, socket.getOutputStream(),
                    null, session, new ApplyColumnsTask(new String[0]), null);
            farm.sendLogon(0);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                MessageFramer.Frame frame = MessageFramer.read(in);
                if (frame == null)
                    return null;
                if (frame.isAuth()) {
                    types.add("auth");
                    byte[] payload = frame.getPayload();
                    farm.onData(payload.length, payload, "xyz");
                } else if ("S".equals(frame.getType())) {
                    types.add("S");
                    byte[] text = frame.getTail();
                    farm.onData(text.length, text, "S");
                } else if ("A".equals(frame.getType())) {
                    types.add("A");
                    return frame.getTags().get("6348");
                }
            }
        }
    }

    @Test
    void theDataConnectionLogsOnWithItsOwnAuthentication() throws Exception {
        List<String> types = new ArrayList<>();
        String session = logon("demo1pass", null, types);
        assertNotNull(session);
        // auth start, then the server's three steps of the password exchange, then the logon answer
        assertEquals(List.of("S", "auth", "auth", "auth", "A"), types);

        List<String> again = new ArrayList<>();
        assertEquals(session, logon("demo1pass", session, again));
        assertEquals(List.of("A"), again);
    }

    @Test
    void aWrongPasswordIsRefusedAndTheServerCloses() throws Exception {
        List<String> types = new ArrayList<>();
        assertNull(logon("wrong", null, types));
        assertEquals(List.of("S", "auth", "auth", "auth"), types);
    }
}
