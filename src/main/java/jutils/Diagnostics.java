package jutils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import belvalio.Settings;

import jxmlable.DontObfuscate;

import feature.error.DiagnosticsBundle;
import feature.error.ScreenCapturer;
import trader.common.FeatureFlags;

import obtator.jutils.IDiagnostics;
import obtator.jutils.SLogging.DiagnosticsReport;
import obtator.jutils.SLogging.Warning;

/**
 * Reports errors, together with screenshots and a diagnostics bundle.
 */
public class Diagnostics implements DontObfuscate, IDiagnostics {

    /**
     * Keys are the first stack frame as text. A key stays here until reset() clears the list or
     * initTriggers() replaces it.
     */
    private ArString m_triggers; // stack lines that already triggered a report
    /**
     * Static, so a report in progress holds back ordinary reports from every instance until
     * reset() clears it.
     */
    private static volatile boolean reporting = false;

    // options for the report
    private boolean m_includeScreenshot = true;
    private boolean m_includePreviousLogs = true;

    // ------------------------------------------------------------------------------------------

    /**
     * Returns the screen shot enabled flag
     */
    public boolean getIncludeScreenshot() {
        return m_includeScreenshot;
    }

    /**
     * Returns the include previous logs enabled flag
     */
    public boolean getIncludePreviousLogs() {
        return m_includePreviousLogs;
    }

    /**
     * Sets the screen shot enabled flag
     */
    public void setIncludeScreenshot(boolean val) {
        m_includeScreenshot = val;
    }

    /**
     * Sets the include previous logs enabled flag
     */
    public void setIncludePreviousLogs(boolean val) {
        m_includePreviousLogs = val;
    }

    // ------------------------------------------------------------------------------------------

    /**
     * Registers this diagnostics object with the logger.
     */
    public Diagnostics() {
        initTriggers();
        Logger.setDiagnostics(this);
    }

    public void reinit() {
        initTriggers();
    }

    private void initTriggers() {
        // Existing triggers are kept across reinit() unless Logger.controlFlag is nonzero or no
        // list exists yet.
        if (Logger.controlFlag != 0 || m_triggers == null) {
            m_triggers = new ArString();
        }
    }

    /**
     * Reset the state of the diagnostics.
     */
    public void reset() {
        // After this, stack lines that were already reported can be reported again.
        m_triggers.clear();
        reporting = false;

        Logger.log("Diagnostics RESET");
    }

    /**
     * Synchronized so the trigger check-and-add and the reporting flag change happen as one step.
     * The flag parameter is not read.
     */
    public synchronized void reportError(final Throwable e, boolean flag) {
        int guard = Logger.controlFlag;
        boolean enabled = FeatureFlags.isDiagnosticsEnabled();
        if (!enabled) {
            return; // diagnostics disabled
        }
        try {
            if (ClientApplication.hasInstance() && ClientApplication.instance().isReportingSuppressed()) {
                return;
            }

            // a warning may ask to be reported
            boolean reportable = e instanceof Warning && ((Warning) e).isReportable();

            // while a report is in progress, only reportable warnings go through
            if (reporting && !reportable) {
                return;
            }
            // Set before the checks below, so it stays true even when one of them returns early.
            // Only reset() clears it.
            reporting = true;

            // DiagnosticsReport throwables are sent even when reporting is turned off.
            if (!Logger.isReportingEnabled() && !(e instanceof DiagnosticsReport)) {
                return;
            }

            // don't report if there's no internet connectivity
            if (Logger.isConnectivityCheckEnabled() && !Logger.hasInternetConnection()) {
                Logger.logLine("No internet connectivity, skipping problem report");
                return;
            }

            // don't send repeats of same exception
            StackTraceElement[] se = e.getStackTrace();

            // key is line that generated error
            String key = "" + se[0];
            if (m_triggers.contains(key) && !reportable) {
                return;
            }

            // reportable warnings are not added to the trigger list
            if (!reportable) {
                m_triggers.add(key);
            }

            // report on the event dispatch thread synchronously, otherwise on its own thread
            if (SwingUtilities.isEventDispatchThread()) {
                sendReport(e);
                if (guard == 0) {
                    return;
                }
            }
            Thread th = new NamedThread(new ErrorLogTask(this, e), "ErrorReport");
            th.start();
        } catch (Throwable ee) {
            Logger.logError(" creating error log failed ", ee);
        }

    }

    static void sendReport(Diagnostics diagnostics, Throwable e) throws Exception {
        diagnostics.sendReport(e);
    }

    /**
     * Writes one JPEG per screen into the Settings.b() directory as screenshot1.jpg,
     * screenshot2.jpg and so on. The files are deleted when the JVM exits.
     */
    private void sendReport(Throwable e) throws Exception {
        int guard = Logger.controlFlag;
        ScreenCapturer capturer = new ScreenCapturer();

        final int count = capturer.getScreenCount();
        File[] files = new File[count];
        OutputStream[] streams = new OutputStream[files.length];

        for (int i = 0; i < files.length; i++) {
            File file = new File(Settings.b() + File.separator + "screenshot" + (i + 1) + ".jpg");
            files[i] = file;
            streams[i] = new BufferedOutputStream(new FileOutputStream(file));
            files[i].deleteOnExit();

            if (guard != 0) {
                break;
            }
        }

        // The streams are in the same order as files, so the bundle below picks up each screen's
        // image.
        capturer.dumpScreens(streams, false);

        File diagBundle = DiagnosticsBundle.createDiagnosticsBundle(files);
        String sessionId = ClientApplication.instance().getSessionId();

        ScreenshotUploadTask uploadTask = new ScreenshotUploadTask(this, e, diagBundle, sessionId);

        Logger.runLater(uploadTask);
    }
}
