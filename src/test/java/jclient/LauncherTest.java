package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obtator.jclient.login.StartupLauncher;

class LauncherTest {
    @TempDir
    Path dir;

    private LoginFrame frame;

    @AfterEach
    void close() {
        System.clearProperty(StartupLauncher.RESTART_PROPERTY);
        if (frame != null) {
            frame.logout();
            frame.getFrame().dispose();
        }
    }

    @Test
    void startOptionsComeFromTheSettingsFileAndTheCommandLine() throws Exception {
        Path file = dir.resolve("start.properties");
        Files.writeString(file, "host=127.0.0.1\nrmtport=4999\nusername=demo1\n");
        Properties props = Launcher.readOptions(new String[] { "settings=" + file, "rmtport=5001",
                "settingsdir=" + dir.resolve("jts") });

        frame = Launcher.start(props);

        assertEquals("127.0.0.1", frame.getLoginParams().getHost());
        assertEquals(5001, frame.getLoginParams().getPort());
        assertEquals("demo1", frame.getLoginParams().getCredentials().getUserName());
        assertTrue(new File(dir.toFile(), "jts").isDirectory());
    }

    @Test
    void thePeerOfTheSettingsFolderWinsOverTheHostOption() throws Exception {
        Path jts = Files.createDirectories(dir.resolve("jts"));
        Files.writeString(jts.resolve("jts.ini"), "[Communication]\nPeer=127.0.0.1:4777\n");
        Properties props = Launcher.readOptions(new String[] { "host=localhost", "rmtport=4001",
                "settingsdir=" + jts });

        frame = Launcher.start(props);

        assertEquals("127.0.0.1", frame.getLoginParams().getHost());
        assertEquals(4777, frame.getLoginParams().getPort());
    }

    @Test
    void withoutAServerNothingStarts() throws Exception {
        Properties props = Launcher.readOptions(new String[] { "settingsdir=" + dir });
        assertNull(Launcher.start(props));
    }

    @Test
    void aRestartedProcessLogsInWithTheCredentialsItWasGiven() throws Exception {
        try (StandInServer server = new StandInServer()) {
            System.setProperty(StartupLauncher.RESTART_PROPERTY,
                    StartupLauncher.encryptArgs(StandInServer.USER + "|" + StandInServer.PASSWORD));
            Properties props = Launcher.readOptions(new String[] { "host=127.0.0.1", "rmtport=" + server.port(),
                    "settingsdir=" + dir });

            frame = Launcher.start(props);
            LoginResult result = new LoginResult();
            frame.addListener(result);

            String r = frame.getSessionId() != null ? "ok " + frame.getSessionId() : result.next();
            assertTrue(r.startsWith("ok "), r);
            assertEquals(StandInServer.USER, frame.getLoginParams().getCredentials().getUserName());
        }
    }
}
