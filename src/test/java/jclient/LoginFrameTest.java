package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obtator.ji18n.Translator;
import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;
import trader.common.factory.ApplicationFactory;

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
        // the logon answer grants the scanners
        assertTrue(frame.getLoginConnection().hasScannerAccess());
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
        assertTrue(result.next().startsWith("dropped "));
        String again = result.next();

        // the session is kept, and the first delay of SocketConnection's backoff is 2000 to 6999 ms
        assertEquals(first, again);
        long waited = System.currentTimeMillis() - dropped;
        assertTrue(waited >= 1900 && waited < 2000 + 4999 + 2000, "reconnected after " + waited + " ms");
    }

    /** The application hears of a drop of its login and, when the login comes back, keeps its main window. */
    @Test
    void aDroppedLoginReachesTheOpenApplicationWhichStaysAfterTheReconnect(@TempDir Path dir) throws Exception {
        ClientApplication app = ClientApplication.current();
        app.setValue("settingsDirectory", dir.toString());
        frame.addListener(new ApplicationFactory.Starter());
        frame.login(StandInServer.USER, StandInServer.PASSWORD);
        assertTrue(result.next().startsWith("ok "));
        StandInServer.waitUntil(() -> MainWindow.getFrame() != null && MainWindow.getFrame().isShowing(), 20000);
        MainWindow main = MainWindow.getFrame();
        assertTrue(app.isConnected());
        javax.swing.DefaultListModel alerts = app.service(ApplicationFactory.class).getAlertService().getAlerts().getModel();
        try {
            SwingUtilities.invokeAndWait(() -> alerts.addElement("IBM last above 150"));
            standin.HostStandIn.dropConnections();
            assertTrue(result.next().startsWith("dropped "));
            StandInServer.waitUntil(() -> !app.isConnected(), 5000);
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(0, alerts.size());

            assertTrue(result.next().startsWith("ok "));
            StandInServer.waitUntil(app::isConnected, 5000);
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(app.isConnected());
            assertSame(main, MainWindow.getFrame());

            // File > Exit the way a user reaches it: the File menu opens from the bar, its Exit saves the layout
            main.setExitOnClose(false);
            // a frame moved since the last save marks the layout changed; the save on exit clears it
            app.getLayoutTracker().markChanged();
            assertTrue(app.isLayoutChanged());
            javax.swing.JMenu file = main.getJMenuBar().getMenu(0);
            assertEquals("File", file.getText());
            assertTrue(file.isTopLevelMenu());
            SwingUtilities.invokeAndWait(() -> file.getItem(file.getItemCount() - 1).doClick());
            assertFalse(main.isDisplayable());
            assertFalse(app.isLayoutChanged());
            try (java.util.stream.Stream<Path> files = java.nio.file.Files.walk(dir)) {
                Path saved = files.filter(f -> f.endsWith("window_layout.properties")).findFirst().orElseThrow();
                assertTrue(java.nio.file.Files.readString(saved).contains("name=Main Window"));
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> main.close(false));
        }
    }
}
