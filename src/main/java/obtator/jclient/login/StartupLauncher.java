package obtator.jclient.login;

import feature.search.recorder.JtsMultiLookAndFeel;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import jutils.ExceptionHandler;
import jutils.crypt.SimpleCrypt;

import obtator.download.DownloadManager;
import obtator.download.util.DownloadedJar;
import obtator.download.util.JarList;
import obtator.feature.configure.language.LanguageSetup;
import obtator.ji18n.Translations;
import obtator.jclient.EndpointRegistry;
import obtator.jconnection.ConnectionCache;
import obtator.jconnection.service.ServiceCache;
import obtator.jfix.FixStatus;
import obtator.belvalio.SettingEntry;
import obtator.belvalio.Settings;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;
import obtator.jutils.ExpiryFormat;
import obtator.jutils.FileUtil;
import obtator.jutils.TimeStamp;
import obtator.jutils.TimeZoneUtil;
import obtator.trader.common.url.UrlResolver;

public class StartupLauncher {
    // System property holding the class path of this process
    private static final String CLASS_PATH_KEY = "java.class.path";
    // Separator between user name and password in the restart property
    private static final String SEPARATOR = "|";
    // Key for the encryption of the restart property
    private static final byte[] RESTART_SEED_KEY = "restart_seed_encryption".getBytes();
    // Classes whose jars make up the class path when this class was not loaded by a URLClassLoader
    private static final String MAIN_CLASSES[] = { "jclient.Launcher",
            "org.jfree.chart.JFreeChart",                // JFreeChart
            "org.jfree.JCommon",                         // JCommon
            "com.ib.support.b",
            "org.jdom.JDOMFactory",                      // JDOM
            "riskfeed.RiskFeedVersion",                  // RiskFeed
            "com.ib.nia.NiaVersion",                     // NIA
            "com.ib.jolt.JoltVersion",                   // Jolt
            "com.ib.nia.omed.ModelNavVersion",
            "org.hsqldb.jdbcDriver",                     // HSQLDB
            "jclient.LoginFrame",
            "com.ib.chart.ChartWindow" };

    // JVM option prefixes that should pass through from parent launcher to child
    private static final String[] JVM_OPTION_PREFIXES = new String[] { "-XX", "-Xmx",
            "-Dsun.java2d.noddraw" };
    // Constant string representations of booleans
    private static final String TRUE_VALUE = "true",
            ONE_VALUE = "1";
    // Stored user name for which the stored credentials are always used
    private static final String DEFAULT_PASSWORD = "sampleuser";
    
    /**
     * Property name for the region
     */ 
    protected static final String REGION_KEY = "region";
    // Resolved connection property keys
    private static final String HOST_KEY          = "host",
                                RMTPORT_KEY       = "rmtport",
                                USERNAME_KEY      = "username",
                                PASSWORD_KEY      = "password";
    // System property, or environment variable of a restarted process, carrying the encrypted credentials
    public static final String RESTART_PROPERTY = "restart";
    // Optional property to specify a local port
    private static final String LCLPORT_KEY = "lclport";
    // Optional user-provided property
    public static final String PARAM_PROPERTY = "param",
    PARAM1_PROPERTY = "param1", PARAM2_PROPERTY = "param2";
    // The name of the file that contains focus and snapping information
    public static final String FOCUS_SNAPPING_FILE = "focusAndSnapping.txt";
    // 2 days in milliseconds
    private static final int TWO_DAYS_MS = 48 * 60 * 60 * 1000;
    
    private static void deleteFocusFile(String settingsDir) {
        String focusFilePath = ErrorLog.resolvePath(settingsDir, FOCUS_SNAPPING_FILE);
        if (focusFilePath == null)
            return;

        if (FileUtil.exists(focusFilePath)) {
            FileUtil.delete(focusFilePath);
        }
    }

    /**
     * Backdates the given file by two days if it exists.
     * @return true if the file exists, otherwise false.
     */
    public static boolean isExpiredFile(final String fileName) {
        boolean ret = FileUtil.exists(fileName);

        if (ret) {
            final long NOW = System.currentTimeMillis();
            final long BEFORE = NOW - (TWO_DAYS_MS);
            FileUtil.setLastModified(fileName, BEFORE);
        }

        return ret;
    }

    /**
     * Logs the start time, the default time zone, the Java runtime and the
     * connection flags that are set.
     */
    public static void logStartupSettings(final ConnectionSettings conSet) {
        try {
            ErrorLog.log("Started on " + new TimeStamp().format());
            logDefaultTimeZone();
        } catch (Exception ex) {
            ErrorLog.logException(ex);
        }

        ErrorLog.log("java version = " + System.getProperty("java.version"));
        ErrorLog.log("sun.arch.data.model = " + System.getProperty("sun.arch.data.model"));
        ErrorLog.log("os = " + System.getProperty("os.name"));
        ErrorLog.log("runtime = " + System.getProperty("java.runtime.name"));
        ErrorLog.log("vendor = " + System.getProperty("java.vm.vendor"));
        ErrorLog.log("vm name = " + System.getProperty("java.vm.name"));

        if (conSet.isInternal()) {
            ErrorLog.log("internal=" + conSet.isInternal());
        }

        if (conSet.isDebug()) {
            ErrorLog.log("debug=" + conSet.isDebug());
        }

        if (conSet.isHmdsDebug()) {
            ErrorLog.log("hmdsDebug=" + conSet.isHmdsDebug());
        }

        if (conSet.isAdMode()) {
            ErrorLog.log("adMode=" + conSet.isAdMode());
        }

        if (conSet.isUseCMPositionTracking()) {
            ErrorLog.log("useCMPositionTracking=" + conSet.isUseCMPositionTracking());
        }

        if (conSet.isLogPositionDetails()) {
            ErrorLog.log("logPositionDetails=" + conSet.isLogPositionDetails());
        }
    }

    public static void logDefaultTimeZone() {
        final TimeZone tz = TimeZone.getDefault();
        ErrorLog.log("Default timezone:" + tz.getID() + " name:" + tz.getDisplayName() + " dst:" + tz.getDSTSavings());
    }

    /**
     * Logs the FIX status.
     */
    public static void logFixStatus() {
        ErrorLog.logDetail(FixStatus.describe());
    }

    public static void logRestartHeader(final String subsystem, boolean restart) {
        if (!restart) {
            logBuildDate();
        }

        ErrorLog.log("------------------------------- " + subsystem + " RESTART --------------------------------");
    }

    public static void logBuildDate() {
        ErrorLog.log("Created on: " + ExpiryFormat.getBuildDate());
    }

    public static void clearCaches(final String settingsDir) {
        ConnectionCache.clear(settingsDir);
        ServiceCache.clear(settingsDir);
        deleteFocusFile(settingsDir);
    }

    public static void resetSettings(final ConnectionSettings conSet, final String settingsDir) {
        FileUtil.resetDir(settingsDir);
        conSet.setSettingsDir(settingsDir);
        conSet.loadSettings(settingsDir);
    }

    public static LockOwnerFilter[] findHosts(final String msftSettingsDir) {
        final HostSelector hostSelector = HostSelector.isActive() ? HostSelector.ALTERNATE : HostSelector.DEFAULT;
        return hostSelector.findHosts(msftSettingsDir);
    }

    public static void applyStoredSettings(final ConnectionSettings conSet,
            final Settings settings, boolean isUseJ9Clock) {
        EndpointRegistry.getInstance();
        if (isUseJ9Clock) {
            final SettingEntry[] cs = settings.getEndpointEntries();
            final String CLOCKSSHIFTHOURS = cs[0].getString();
            final int CLOCKSSHIFTMINS = cs[1].getInt();
            final boolean isVircomOverride = cs[2].getBoolean();
            conSet.setEndpointDisabled(isVircomOverride);
            if (isVircomOverride) {
                return;
            }

            if (EndpointRegistry.getInstance().canRegister(CLOCKSSHIFTHOURS, CLOCKSSHIFTMINS)) {
                EndpointRegistry.getInstance().register(CLOCKSSHIFTHOURS, CLOCKSSHIFTMINS);
            }
        }
    }
    
    /**
     * Installs the exception handler and the look and feel, names the current
     * thread and disables user interaction for URL connections.
     */
    public static void initializeSession(final String threadName) {
        ExceptionHandler.install();
        Thread.currentThread().setName(threadName);
        JtsMultiLookAndFeel.install();
        try {
            URLConnection.setDefaultAllowUserInteraction(false);
        } catch (final Exception e) {
            ErrorLog.warn(e);
        }
    }
    
    public static boolean isPropertyTrue(Properties props, String key) {
        String option = props.getProperty(key);
        boolean val = ONE_VALUE.equals(option);
        if (!val) {
            val = TRUE_VALUE.equalsIgnoreCase(option);
        }
        
        return val;
    }
    
    public static DeadlockMonitor createConnectionSettings(ConnectionSettings conSet, Properties props, Settings settings) {
        DeadlockMonitor host = new DeadlockMonitor(props.getProperty(HOST_KEY),
            DeadlockMonitor.parsePort(props.getProperty(RMTPORT_KEY), "rmtport option"));
        DeadlockMonitor debugHost = new DeadlockMonitor(props.getProperty(StartupLauncher.PARAM2_PROPERTY));
        if (!debugHost.isEmpty())
            host = debugHost;
        
        conSet.setServerUrl(UrlResolver.resolve(host.getHost()));
        DeadlockMonitor settingsHost = new DeadlockMonitor(settings);
        
        if (!settingsHost.isEmpty() && !conSet.isHostLocked()) {
            host = settingsHost;
        }
        
        return host;
    }
    
    public static void registerSettingsDir(ConnectionSettings conSet, LockOwnerFilter[] hostAddrArray, final Settings settings) {
        LockOwnerFilter[] newHostAddrArray;
        String alternateSettingsDir = settings.get("Communication", "SettingsDir");
        
        if (DebugFlags.isNotEmpty(alternateSettingsDir)) {
            LockOwnerFilter self = new LockOwnerFilter(alternateSettingsDir);
            if (hostAddrArray.length > 1) {
                newHostAddrArray = LockOwnerFilter.prepend(self, hostAddrArray);
            } else {
                newHostAddrArray = new LockOwnerFilter[1];
                newHostAddrArray[0] = self;
            }
            
            LockOwnerFilter.select(newHostAddrArray, self);
        } else {
            newHostAddrArray = hostAddrArray;
        }
        
        conSet.setHosts(newHostAddrArray);
    }
    
    /** The encrypted credentials handed on by a restart: the system property, else the environment variable. */
    public static String getRestartValue() {
        return System.getProperty(RESTART_PROPERTY, System.getenv(RESTART_PROPERTY));
    }

    public static LoginCredentials resolveCredentials (Settings settings, Properties props) {
        String uname = props.getProperty(USERNAME_KEY),
                pwd = props.getProperty(PASSWORD_KEY),
                uParam = getRestartValue();
        
        if (DebugFlags.isNotEmpty(uParam)) {
            // Use the credentials passed on by the process that started this one
            String allParams = decryptArgs(uParam);
            int separator = allParams.indexOf(SEPARATOR);
            uname = separator != -1
                ? allParams.substring(0, separator)
                : null;
            
            pwd = separator != -1
                ? allParams.substring(separator + 1)
                : null;
        } else {
            final String storedName = settings.get("Logon", "uname");
            // Without given credentials, the stored ones are used when both lock keys are on,
            // in admin mode, or for the special stored user name
            if (DebugFlags.isEmpty(uname) && DebugFlags.isEmpty(pwd)
                    && (isLockKeyActive() || isAdminMode(settings)
                        || (storedName != null && storedName.equals(DEFAULT_PASSWORD)))) {
                uname = storedName;
                pwd = settings.get("Logon", "pword");
            }
        }
        
        return new LoginCredentials(uname, pwd);
    }
    
    // true if admin mode is enabled in the settings
    private static boolean isAdminMode(Settings settings) {
        return settings.getBoolean("Communication", "Admode", false);
    }
    
    // true if both Num Lock and Scroll Lock are on
    private static boolean isLockKeyActive() {
        boolean val = false;
        try {
            boolean state = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_NUM_LOCK);
            if (state) {
                state = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_SCROLL_LOCK);
            }
            
            val = state;
        } catch (Exception e) {
            ErrorLog.log(e.toString());
        }
        
        return val;
    }
    
    public static boolean isVersionCheckNeeded(Settings settings, Properties props) {
        boolean checkVersion = settings.getBoolean("Communication", "CheckVersion", true);
        boolean suppressUpgrade = isPropertyTrue(props, "suppress_upgrade");
        if (!suppressUpgrade) {
            suppressUpgrade = settings.getBoolean("Communication", "suppress_upgrade", false);
        }

        boolean internetEnabled = !settings.getBoolean("Communication", "NoInternet", false);
        if (suppressUpgrade) {
            return false;
        }
        
        if (!checkVersion) {
            return false;
        }
        
        if (HostSelector.isActive()) {
            return false;
        }
        
        return internetEnabled;
    }
    
    public static int getLocalPort(Properties props, Settings settings) {
        // Use the local port from the settings, or else the one given by the lclport option
        return settings.getInt("Communication", "LocalPort", DeadlockMonitor.parsePort(props.getProperty(LCLPORT_KEY), "lclport option"));
    }

    public static void initRegionAndLanguage(ConnectionSettings conSet, boolean restart,
            Settings settings, Properties props) {
        if (restart)
            applyCustomTimeZone(settings);
        
        UrlResolver.getInstance().applyRegion(conSet, props.getProperty(REGION_KEY));
        
        // Available languages are configured
        LanguageSetup.configure(restart, settings, props);
        LanguageSetup.initialize(true);

        Translations.init();
    }

    private static void applyCustomTimeZone(Settings settings) {
        String timeZoneIdValue = null;
        try {
            timeZoneIdValue = settings.getString("Logon", "TimeZone", null);
            if (DebugFlags.isBlank(timeZoneIdValue)) {
                return;
            }
            
            final TimeZone timeZone = TimeZone.getTimeZone(timeZoneIdValue);
            if (TimeZoneUtil.isValid(timeZoneIdValue, timeZone)) {
                ErrorLog.log("Setting custom timezone: " + timeZoneIdValue);
                setTimeZone(timeZone);
                return;
            }
            
            ErrorLog.log("Ignore unknown custom timezone: " + timeZoneIdValue);
        } catch (final Throwable ex) {
            ErrorLog.logError("Cannot set custom timezone: " + timeZoneIdValue, ex);
        }
    }

    /**
     * Sets the default time zone and passes it on to TimeStamp.
     */
    public static void setTimeZone(TimeZone timeZone) {
        if (timeZone == null) return;
        TimeZone.setDefault(timeZone);
        TimeStamp.setTimeZone(timeZone);
    }
    
    /**
     * Starts a new client process. When a download directory is set, the needed jars
     * are downloaded first and the new process runs from them.
     * @throws Exception if no jar could be put on the class path
     */
    public static void startApplication(final String USER_NAME, final String PASSWORD, final String JAVA_EXE,
            final String... ARGS)
        throws Exception {
        final ClassLoader loader = StartupLauncher.class.getClassLoader();
        final String DOWNLOAD_DIR = DownloadManager.getDownloadDir(false);
        final String START_LOC = DownloadManager.getProperty("start");
        final String RESTART = getRestartValue();
        ErrorLog.logDetail("Start property: " + START_LOC);
        
        if (DebugFlags.isNotEmpty(DOWNLOAD_DIR)
            && (DebugFlags.isEmpty(RESTART) || DebugFlags.isNotEmpty(START_LOC))) {
            final StringBuilder startupClassPath = new StringBuilder();
            final String CODEBASE_DIR = DebugFlags.isNotEmpty(START_LOC)
                    ? START_LOC
                    : getJarLocation(loader, StartupLauncher.class.getName(), DOWNLOAD_DIR);
            
            if (DebugFlags.isEmpty(RESTART)) {
                final Set<String> classPath = new HashSet<>();
                if (loader instanceof URLClassLoader) {
                    final URL[] urls = ((URLClassLoader) loader).getURLs();
                    for (final URL url : urls) {
                        if (url.toExternalForm().indexOf(DOWNLOAD_DIR) != -1) {
                            // keep only the part after the download directory
                            classPath.add(url.toExternalForm().substring(DOWNLOAD_DIR.length()));
                            if (RuntimeCheck.isLauncherMode()) {
                                break;
                            }
                        }
                    }
                } else {
                    classPath.add(CODEBASE_DIR);
                    if (!RuntimeCheck.isLauncherMode()) {
                        for (final String className : MAIN_CLASSES) {
                            final String jarFile = getJarLocation(loader, className, DOWNLOAD_DIR);
                            classPath.add(jarFile);
                        }
                    }
                }

                for (final String path : classPath) {
                    if (startupClassPath.length() > 0) (startupClassPath).append(";");
                    (startupClassPath).append(path);
                }
            } else {
                // add the start dir
                (startupClassPath).append(START_LOC);
            }

            final JarList downloadInfo = DownloadManager.getJarList();
            final List<DownloadedJar> jars = downloadInfo == null ? null : DownloadManager.getJarList().getEntries();
            ErrorLog.logDetail("Download all needed jars now -- always download regardless of size for safety");
            DownloadManager.download(startupClassPath.toString(), true);

            // add the jars to the appropriate paths
            final StringBuilder classPath = new StringBuilder();
            final JarDownloadListener downloadListener =
                    new JarDownloadListener(jars, classPath, CODEBASE_DIR);
            if (DownloadManager.getActiveDownload() == null) {
                appendJarPaths(jars, classPath, CODEBASE_DIR);
            } else {
                downloadListener.attach(DownloadManager.getActiveDownload());
                synchronized (downloadListener) {
                    while (!downloadListener.done)
                        downloadListener.wait();
                }
            }

            if (classPath.length() == 0)
                throw new Exception("Download Failed");
            
            launchJavaProcess(USER_NAME, PASSWORD, JAVA_EXE, ARGS, classPath.toString(), CODEBASE_DIR);
        } else {
            launchJavaProcess(USER_NAME, PASSWORD, JAVA_EXE, ARGS, System.getProperty(CLASS_PATH_KEY), null);
        }
    }

    // Returns the path of the jar holding the class, relative to JAR_DIR if the path contains it
    private static String getJarLocation(final ClassLoader loader, final String className,
            final String JAR_DIR) {
        final URL resource = loader.getResource(className.replaceAll("\\.", "/") + ".class");
        if (resource == null) {
            return null;
        }
        
        final String temp = resource.getFile();
        final int idx = temp.indexOf("!");
        final int jarIdx = temp.indexOf(JAR_DIR);
        if (idx == -1) {
            return null;
        }
        
        return jarIdx != -1
                ? temp.substring(JAR_DIR.length(), idx)
                : temp.substring(0, idx);
    }

    /**
     * @param userName user name passed on in the restart variable of the new process's environment
     * @param password password passed on in the restart variable of the new process's environment
     * @param javaExecutable the java executable to run
     * @param startArgs arguments for the started class
     * @param cp class path of the new process
     * @param jarFile start location passed on to the new process
     * @throws Exception
     */
    private static void launchJavaProcess(final String userName, final String password, final String javaExecutable,
            final String[] startArgs, final String cp, final String jarFile) throws Exception {
        boolean useLauncher = RuntimeCheck.isLauncherMode();
        final List<String> args = ManagementFactory.getRuntimeMXBean().getInputArguments();

        final List<String> setupArgs = new ArrayList<>();
        String[] standardComponents = new String[] { javaExecutable };
        setupArgs.add(quoteAndJoin(true, standardComponents));

        setupArgs.add("-classpath");
        setupArgs.add(quoteAndJoin(true, new String[] { cp }));

        final StringBuilder simpleParams = new StringBuilder(userName).append(SEPARATOR)
                .append(password);
        // the credentials go in the environment, which unlike the command line other users cannot read
        final String restartValue = encryptArgs(simpleParams.toString());
        
        if (useLauncher) {
            standardComponents = new String[] { "-D", "obtator.codebase", "=", DownloadManager.getCodebase() };
            setupArgs.add(quoteAndJoin(false, standardComponents));
            
            standardComponents = new String[] { "-D", "obtator.jars", "=", DownloadManager.getProperty("jars") };
            setupArgs.add(quoteAndJoin(false, standardComponents));
            
            if (DebugFlags.isNotEmpty(jarFile)) {
                standardComponents = new String[] { "-D", "obtator.start", "=", jarFile };
                setupArgs.add(quoteAndJoin(false, standardComponents));
            }
        }
        
        // forward selected jvm arguments to client process
        for (final String arg : args) {
            for (int j = 0, len = JVM_OPTION_PREFIXES.length; j < len; ++j) {
                if (arg.indexOf(JVM_OPTION_PREFIXES[j]) == 0) {
                    // a trailing quote is dropped
                    standardComponents = new String[] { (arg.charAt(arg.length() - 1)
                            != '"') ? arg : arg.substring(0, arg.length() - 1) };
                    (setupArgs).add(quoteAndJoin(false, standardComponents));
                }
            }
        }

        if (useLauncher) {
            (setupArgs).add(quoteAndJoin(false, new String[] { "jclient.Launcher" }));
        } else {
            (setupArgs).add(quoteAndJoin(false, new String[] { "jclient.LoginFrame" }));
        }
        
        for (final String startArg : startArgs) {
            setupArgs.add(quoteAndJoin(false, new String[] { startArg }));
        }
        
        final String[] finalArgs = setupArgs.toArray(new String[setupArgs.size()]);
        try {
            final StringBuilder buf = new StringBuilder();
            for (String finalArg : finalArgs) {
                (buf).append(finalArg).append(" ");
            }

            ErrorLog.logDetail(buf.toString());
            final ProcessBuilder builder = new ProcessBuilder(finalArgs);
            builder.environment().put(RESTART_PROPERTY, restartValue);
            builder.start();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Joins the given strings, enclosing them in quotes if asked to and quoting is in use.
     * @param quoteConcat whether the result may be quoted
     * @return String
     */
    public static String quoteAndJoin(boolean quoteConcat, String[] strings) {
        StringBuilder buf = new StringBuilder();
        if (quoteConcat && DebugFlags.useQuotes()) {
            (buf).append("\"");
        }
        
        for (int j = 0, len = strings.length; j < len; ++j) {
            (buf).append(strings[j]);
        }
        
        if (quoteConcat && DebugFlags.useQuotes()) {
            (buf).append("\"");
        }
        
        return buf.toString();
    }
    
    /**
     * Encrypt the given String.<br>
     * @param parameterString String to encrypt
     * @return the encrypted String, or null for an empty one
     */
    public static String encryptArgs(final String parameterString) {
        if (DebugFlags.isEmpty(parameterString))
            return null;
        
        return SimpleCrypt.encode(SimpleCrypt.transform(parameterString, RESTART_SEED_KEY));
    }
    
    /**
     * Decrypt the given String.<br>
     * @param parameterString String to decrypt
     * @return the decrypted String, or null for an empty one
     */
    public static String decryptArgs(final String parameterString) {
        if (DebugFlags.isEmpty(parameterString))
            return null;
        
        String dencryptedData = SimpleCrypt.decode(parameterString);
        dencryptedData = SimpleCrypt.transform(dencryptedData, RESTART_SEED_KEY);
        return dencryptedData;
    }

    
    /**
     * Appends the paths of the downloaded jars to the class path. In launcher mode only
     * the start jar is appended.
     * @param jars Additional jars, may be null.
     * @param cp Class path to append to.
     * @param START_LOC Name of the start jar.
     */
    private static void appendJarPaths(final List<DownloadedJar> jars, final StringBuilder cp,
            final String START_LOC) {
        final List<DownloadedJar> jarFiles = new ArrayList<>(DownloadManager.getJarList().getEntries());
        if (jars != null)
            jarFiles.addAll(jars);

        for (final DownloadedJar jarFile : jarFiles) {
            if ((cp).length() > 0) {
                (cp).append(File.pathSeparator);
            }
            
            ErrorLog.logDetail(jarFile.getName());
            if (!RuntimeCheck.isLauncherMode()) {
                (cp).append(jarFile.getFile().getPath());
                continue;
            }
            
            if (jarFile.getName().equals(START_LOC)) {
                (cp).append(jarFile.getFile().getPath());
                return;
            }
        }
    }

    /**
     * Checks a String to see if it is a valid IP address.
     * 
     * @param ipAddress The String to check.
     * @return The boolean result of whether the String is a valid IP address.
     */
    public static boolean isValidIpAddress(final String ipAddress) {
        boolean ret = false;
        if (DebugFlags.isEmpty(ipAddress))
            return ret;
        final String[] ipComponent = ipAddress.split("\\.");

        if (ipComponent.length < 4)
            return ret;
        
        try {
            ret = true;
            final int CLASS_A_MIN = 0;
            final int CLASS_A_MAX = 255;
            for (final String component : ipComponent) {
                final int num = Integer.parseInt(component);
                if (num < CLASS_A_MIN || num > CLASS_A_MAX)
                    return false;
            }
        } catch (final NumberFormatException e) {
            ret = false;
        }
        return ret;
    }

    static void appendClassPathEntries(List<DownloadedJar> jars, StringBuilder cp, String START_LOC) {
        appendJarPaths(jars, cp, START_LOC);
    }
}
