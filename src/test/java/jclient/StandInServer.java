package jclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import jconnection.ControlConnection;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.Route;
import standin.HostStandIn;

/**
 * The server stand-in on a free loopback port, with the user demo1 / demo1pass.
 */
public final class StandInServer implements AutoCloseable {
    public static final String USER = "demo1";
    public static final String PASSWORD = "demo1pass";
    private final ServerSocket socket;

    public StandInServer() throws IOException {
        // a folder of its own, so the stand-in reads the shipped data files and not others left beside it
        File dir = Files.createTempDirectory("standin").toFile();
        dir.deleteOnExit();
        File settings = new File(dir, "standin.properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nuser." + USER + "=" + PASSWORD + "\n");
        socket = HostStandIn.start(settings.getPath());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** A control connection to this server as USER, set as the application's. */
    public ControlConnection connect() {
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", port()),
                new LoginCredentials(USER, PASSWORD), null);
        ClientApplication.getInstance().setControlConnection(control);
        return control;
    }

    /** Waits up to ms for done, then asserts it. */
    public static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(met);
    }

    /** Runs task on the event thread and returns its answer, or throws what it threw. */
    public static <T> T onEventThread(java.util.concurrent.Callable<T> task) throws Exception {
        java.util.concurrent.atomic.AtomicReference<T> result = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<Exception> failure = new java.util.concurrent.atomic.AtomicReference<>();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Starts the program as the tester with its settings in dir and opens a quote monitor. */
    public static jcolumn.QuoteMonitorPanel openMonitor(java.nio.file.Path dir) throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("settingsDirectory", dir.toString());
        return onEventThread(() -> {
            trader.common.factory.ApplicationFactory.start("tester");
            return ((jcolumn.QuoteMonitorPanel.QuoteWindow) jcolumn.QuoteMonitorPanel.openWindow(app)).getPanel();
        });
    }

    /** Closes the windows a test opened, the main window last. */
    public static void closeWindows() throws Exception {
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (!(w instanceof MainWindow))
                    w.dispose();
            if (MainWindow.getFrame() != null)
                MainWindow.getFrame().close(false);
        });
    }

    public void close() throws IOException {
        socket.close();
        HostStandIn.dropConnections();
    }
}
