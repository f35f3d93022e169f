package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import obtator.ji18n.Translator;
import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;

class LoginFrameTest {
    private StandInServer server;
    private LoginFrame frame;
    private final LoginResult result = new LoginResult();

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
        frame = new LoginFrame(new LoginParams("127.0.0.1", server.port(), 0, new LoginCredentials(null, null)));
        frame.setInteractive(false);
        frame.addListener(result);
    }

    @AfterEach
    void stop() throws Exception {
        frame.logout();
        frame.getFrame().dispose();
        server.close();
    }

    @Test
    void rightPasswordLogsIn() throws Exception {
        assertTrue(frame.login(StandInServer.USER, StandInServer.PASSWORD));
        String r = result.next();
        assertTrue(r.startsWith("ok "), r);
        assertEquals(r.substring(3), frame.getSessionId());
        assertTrue(frame.getLoginConnection().isLoggedOn());
    }

    @Test
    void wrongPasswordIsRefusedAndTheUserCanTryAgain() throws Exception {
        frame.login(StandInServer.USER, "wrong");
        assertEquals("refused " + Translator.translate("BadUsername"), result.next());
        assertFalse(frame.getLoginConnection().isLoggedOn());
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Translator.translate("BadUsername"), frame.getStatusText());

        frame.login(StandInServer.USER, StandInServer.PASSWORD);
        assertTrue(result.next().startsWith("ok "));
    }

    @Test
    void unknownUserIsRefused() throws Exception {
        frame.login("nobody", StandInServer.PASSWORD);
        assertTrue(result.next().startsWith("refused "));
    }

    @Test
    void emptyUserNameIsCaughtBeforeConnecting() throws Exception {
        assertFalse(frame.login("  ", "x"));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Translator.translate("BadUsername"), frame.getStatusText());
        assertEquals(null, frame.getLoginConnection());
    }

    @Test
    void aDroppedLoginComesBackWithItsSessionAfterTheBackoff() throws Exception {
        frame.login(StandInServer.USER, StandInServer.PASSWORD);
        String first = result.next();
        assertTrue(first.startsWith("ok "), first);

        long dropped = System.currentTimeMillis();
        standin.HostStandIn.dropConnections();
        String again = result.next();

        // the session is kept, and the first delay of SocketConnection's backoff is 2000 to 6999 ms
        assertEquals(first, again);
        long waited = System.currentTimeMillis() - dropped;
        assertTrue(waited >= 1900 && waited < 2000 + 4999 + 2000, "reconnected after " + waited + " ms");
    }
}
