package jclient;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import obtator.belvalio.Settings;
import obtator.jclient.login.ConnectionSettings;
import obtator.jclient.login.DeadlockMonitor;
import obtator.jclient.login.LockOwnerFilter;
import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;
import obtator.jclient.login.StartupLauncher;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * Starts the program: the start options (key=value arguments, and the file a "settings=" option
 * names), the settings folder with its jts.ini, the server's host and port, region and language,
 * the credentials, then the login window. Options: host, rmtport, lclport, username, password,
 * region, language, settingsdir, suppress_upgrade.
 */
public class Launcher {
    public static final String SETTINGS_FILE_KEY = "settings";
    public static final String SETTINGS_DIR_KEY = "settingsdir";

    private static volatile LoginFrame loginFrame;
    private static final String MARKET_DATA_STARTER = "jconnection.ControlConnection$MarketDataStarter";
    /** Opens the application's main window after the login (trader.common.factory). */
    private static final String APPLICATION_STARTER = "trader.common.factory.ApplicationFactory$Starter";
    private static volatile Properties startOptions = new Properties();

    public static void main(String[] args) throws Exception {
        Properties props = readOptions(args);
        LoginFrame frame = start(props);
        if (frame == null)
            System.exit(2);
    }

    /** The start options: a settings file first (settings=path), then key=value arguments. */
    public static Properties readOptions(String[] args) throws Exception {
        Properties props = new Properties();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0 && SETTINGS_FILE_KEY.equalsIgnoreCase(arg.substring(0, eq).trim()))
                load(props, arg.substring(eq + 1).trim());
        }
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0)
                props.setProperty(arg.substring(0, eq).trim().toLowerCase(), arg.substring(eq + 1).trim());
            else if (arg.trim().length() > 0)
                ErrorLog.warn("Ignoring start option without '=': " + arg);
        }
        return props;
    }

    private static void load(Properties props, String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            Properties file = new Properties();
            file.load(in);
            for (String key : file.stringPropertyNames())
                props.setProperty(key.toLowerCase(), file.getProperty(key).trim());
        }
    }

    /**
     * Runs the start sequence and shows the login window; a restarted process logs in at once
     * with the credentials it was given. Returns null when no server is given or there is no display.
     */
    public static LoginFrame start(Properties props) {
        startOptions = props;
        // simulation=1: the session may open the simulation console
        ClientApplication.getInstance().setValue("simulationEnabled", "1".equals(props.getProperty("simulation")));
        boolean restart = DebugFlags.isNotEmpty(StartupLauncher.getRestartValue());
        if (GraphicsEnvironment.isHeadless()) {
            ErrorLog.error("The login window needs a display (on a machine without one: xvfb-run)");
            return null;
        }
        StartupLauncher.initializeSession("main");
        StartupLauncher.logRestartHeader("JTS", restart);

        ConnectionSettings conSet = new ConnectionSettings();
        String settingsDir = props.getProperty(SETTINGS_DIR_KEY,
                new File(System.getProperty("user.home"), "Jts").getPath());
        new File(settingsDir).mkdirs();
        conSet.setSettingsDir(settingsDir);
        conSet.loadSettings(settingsDir);
        Settings settings = conSet.getSettings();
        StartupLauncher.logStartupSettings(conSet);

        LockOwnerFilter[] hosts = StartupLauncher.findHosts(settingsDir);
        StartupLauncher.registerSettingsDir(conSet, hosts, settings);
        DeadlockMonitor server = StartupLauncher.createConnectionSettings(conSet, props, settings);
        int localPort = StartupLauncher.getLocalPort(props, settings);

        StartupLauncher.initRegionAndLanguage(conSet, restart, settings, props);
        LoginCredentials credentials = StartupLauncher.resolveCredentials(settings, props);

        boolean checkVersion = StartupLauncher.isVersionCheckNeeded(settings, props);
        ErrorLog.log("Version check " + (checkVersion ? "needed" : "off"));

        if (server.isEmpty() || server.getPort() <= 0) {
            ErrorLog.error("No server given: start with host=<host> rmtport=<port>, or set Peer=host:port in "
                    + new File(settingsDir, Settings.FILE_NAME));
            return null;
        }
        ErrorLog.log("Server " + server + ", settings in " + settingsDir + ", local port " + localPort);

        LoginFrame frame = new LoginFrame(new LoginParams(server.getHost(), server.getPort(), localPort, credentials));
        frame.addListener(new LoginLog());
        addMarketData(frame);
        addApplication(frame);
        loginFrame = frame;
        frame.show();
        if (restart && credentials.isComplete())
            frame.login(credentials.getUserName(), credentials.getPassword());
        return frame;
    }

    /** The settings folder the program was started with. */
    public static String getSettingsDir() {
        return startOptions.getProperty(SETTINGS_DIR_KEY, new File(System.getProperty("user.home"), "Jts").getPath());
    }

    /** A start option, else the key in the [API] section of the settings folder's jts.ini; null when neither has it. */
    public static String getOption(String key) {
        String value = startOptions.getProperty(key.toLowerCase());
        return value != null ? value : Settings.load(getSettingsDir()).get("API", key);
    }

    public static LoginFrame getLoginFrame() {
        return loginFrame;
    }

    /**
     * After the login the market data connection starts (jconnection.ControlConnection's
     * MarketDataStarter); its classes come into the build with the application's
     * (jclient.ClientApplication), so it is looked up by name.
     */
    private static void addMarketData(LoginFrame frame) {
        try {
            frame.addListener((LoginFrame.Listener) Class.forName(MARKET_DATA_STARTER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            ErrorLog.warn("No market data connection in this build: " + e);
        }
    }

    /** After the login the application opens its main window; looked up by name like the market data. */
    private static void addApplication(LoginFrame frame) {
        try {
            frame.addListener((LoginFrame.Listener) Class.forName(APPLICATION_STARTER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            ErrorLog.warn("No application in this build: " + e);
        }
    }

    /**
     * Starts a new process of the program that logs in as the logged in user (the credentials go
     * encrypted in the restart variable of its environment), then this one ends.
     */
    public static void restart(String userName, String password) throws Exception {
        String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
        Properties p = startOptions;
        List<String> options = new ArrayList<>();
        options.add("host=" + p.getProperty("host", ""));
        options.add("rmtport=" + p.getProperty("rmtport", ""));
        options.add(SETTINGS_DIR_KEY + "=" + getSettingsDir());
        for (String key : new String[] {"lclport", "region", "language"})
            if (p.getProperty(key) != null)
                options.add(key + "=" + p.getProperty(key));
        StartupLauncher.startApplication(userName, password, java, options.toArray(new String[0]));
        System.exit(0);
    }

    /** Until the main window takes over, the start logs the login and waits. */
    static class LoginLog implements LoginFrame.Listener {
        public void loggedOn(LoginFrame frame, String sessionId) {
            ErrorLog.log("Logged in, session " + sessionId + "; waiting for the application");
        }

        public void loginFailed(LoginFrame frame, String reason) {
            ErrorLog.log("Login failed: " + reason);
        }

        public void disconnected(LoginFrame frame, obtator.jconnection.DisconnectReason reason) {
            ErrorLog.log("Disconnected from the server: " + reason);
        }
    }
}
