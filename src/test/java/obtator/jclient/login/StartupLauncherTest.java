package obtator.jclient.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obtator.belvalio.Settings;

class StartupLauncherTest {

    @AfterEach
    void clear() {
        System.clearProperty(StartupLauncher.RESTART_PROPERTY);
    }

    @Test
    void restartCredentialsTravelEncryptedAndComeBack() {
        String encrypted = StartupLauncher.encryptArgs("demo1|demo1pass");
        assertFalse(encrypted.contains("demo1pass"));
        assertNotEquals("demo1|demo1pass", encrypted);
        assertEquals("demo1|demo1pass", StartupLauncher.decryptArgs(encrypted));
        assertNull(StartupLauncher.encryptArgs(""));
    }

    @Test
    void aRestartedProcessTakesTheCredentialsOfTheRestartProperty() {
        System.setProperty(StartupLauncher.RESTART_PROPERTY, StartupLauncher.encryptArgs("trader|secret42"));
        Properties props = new Properties();
        props.setProperty("username", "other");
        LoginCredentials c = StartupLauncher.resolveCredentials(new Settings(), props);
        assertEquals("trader", c.getUserName());
        assertEquals("secret42", c.getPassword());
    }

    @Test
    void aRestartHandsTheCredentialsOverOutsideTheCommandLine(@TempDir Path dir) throws Exception {
        // a stand-in for java that writes down its arguments and the restart variable
        Path java = dir.resolve("java");
        Files.writeString(java, "#!/bin/sh\nprintf '%s\\n' \"$restart\" \"$@\" > \"$0.out.tmp\"\nmv \"$0.out.tmp\" \"$0.out\"\n");
        java.toFile().setExecutable(true);
        StartupLauncher.startApplication("demo1", "demo1pass", java.toString(), "host=127.0.0.1");
        File out = new File(java + ".out");
        for (int i = 0; i < 100 && !out.exists(); i++)
            Thread.sleep(100);
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals("demo1|demo1pass", StartupLauncher.decryptArgs(lines.get(0)));
        assertFalse(lines.subList(1, lines.size()).stream().anyMatch(a -> a.contains(lines.get(0))), lines.toString());
    }

    @Test
    void withoutRestartTheStartOptionsGiveTheCredentials() {
        Properties props = new Properties();
        props.setProperty("username", "demo1");
        props.setProperty("password", "demo1pass");
        LoginCredentials c = StartupLauncher.resolveCredentials(new Settings(), props);
        assertEquals("demo1", c.getUserName());
        assertEquals("demo1pass", c.getPassword());
    }

    @Test
    void suppressUpgradeOrTheSettingsTurnTheVersionCheckOff() {
        Settings settings = new Settings();
        Properties props = new Properties();
        assertTrue(StartupLauncher.isVersionCheckNeeded(settings, props));

        props.setProperty("suppress_upgrade", "1");
        assertFalse(StartupLauncher.isVersionCheckNeeded(settings, props));

        props.clear();
        settings.set("Communication", "CheckVersion", "false");
        assertFalse(StartupLauncher.isVersionCheckNeeded(settings, props));

        settings = new Settings();
        settings.set("Communication", "suppress_upgrade", "true");
        assertFalse(StartupLauncher.isVersionCheckNeeded(settings, props));
    }

    @Test
    void theHostComesFromTheStartOptionsWithItsPort() {
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("rmtport", "4001");
        DeadlockMonitor host = StartupLauncher.createConnectionSettings(new ConnectionSettings(), props, new Settings());
        assertEquals("127.0.0.1", host.getHost());
        assertEquals(4001, host.getPort());

        props.setProperty("rmtport", "no port");
        assertEquals(0, StartupLauncher.createConnectionSettings(new ConnectionSettings(), props, new Settings()).getPort());
    }
}
