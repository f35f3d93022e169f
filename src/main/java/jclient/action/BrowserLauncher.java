/*
 * Opens addresses in a web browser, using a browser command kept in the application's browser
 * settings. openUrl first refuses addresses starting with "http" while browsing is blocked. It
 * then either launches at once or starts a BrowserThread named "OpenBrowser" with the address.
 * launchUrl runs the configured command with the address as its last argument, adding a new-window
 * flag for a few browsers it recognises by name. It falls back to UrlOpener when that fails or no
 * command is set, and on Windows an empty browser setting is first filled from
 * WebBrowserMgr$Native.
 */
package jclient.action;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jclient.ClientApplication;

import ji18n.Language;

import veldaren.InputDialog;

import jutils.Logger;

import trader.common.InputKind;
import trader.common.tag.DateTimeTags;

import obtator.jutils.UrlOpener;

public class BrowserLauncher {

    private ClientApplication getApplication() {
        return ClientApplication.getInstance();
    }

    public void setBrowserPath(String browserPath) {
        getApplication().getBrowserSettings().setBrowserPath(browserPath);
    }

    /**
     * Returns the stored browser command; when it is empty on Windows, the native lookup result is
     * stored first so later calls find it already set. Any Throwable, including one from the
     * lookup, makes the result null, so callers must allow for null.
     */
    public String getBrowserPath() {
        try {
            String browserPath = getApplication().getBrowserSettings().getBrowserPath();

            if (Logger.isEmpty(browserPath)) {
                if (Logger.isWindows()) {
                    setBrowserPath(WebBrowserMgr$Native.getPath());
                }
            }

            // Reads the setting again instead of returning browserPath, so the value just stored
            // by setBrowserPath is what comes back.
            return getApplication().getBrowserSettings().getBrowserPath();
        }

        catch (Throwable e) {
            return null;
        }
    }

    /**
     * The argument is the address to open, not a browser path; it takes the non-direct path of
     * openUrl and skips the empty check done by openUrl(String).
     */
    public void openBrowser(String browserPath) {
        openUrl(browserPath, false);
    }

    /** The address of a named page: the setting "url." + key, or null when there is none. */
    public String getUrl(String key) {
        belvalio.Settings settings = getApplication().getSettings();
        return settings != null ? settings.getValue("url." + key) : null;
    }

    public void openUrl(String url) {
        // An empty address is only logged; nothing is opened and no thread is started.
        if (Logger.isEmpty(url)) {
            Logger.log("No address to open");
            return;
        }
        openUrl(url, false);
    }

    public void openUrl(String url, boolean direct) {
        // The block applies only to addresses beginning with "http", which includes "https"; a
        // mailto: address still opens while browsing is blocked.
        if (getApplication().getRestrictions().isBrowsingBlocked()
                && Logger.isNotEmpty(url) && isHttpUrl(url)) {
            Logger.report(ClientApplication.getParentWindow(),
                    DateTimeTags.OFFLINE_NOTICE.text());
            return;
        }

        // With direct the browser is launched on the calling thread; otherwise the address is
        // handed to a new BrowserThread, which is started here.
        if (direct)
            launchBrowser(url);
        else
            new BrowserThread(this, "OpenBrowser", url).start();
    }

    public static boolean isHttpUrl(String url) {
        if (url == null)
            return false;
        return url.startsWith("http");
    }

    private void launchBrowser(String browserPath) {
        launchUrl(browserPath);
    }

    public void launchUrl(String browserPath) {
        String browserCmd = null;
        String browserPathWin = getBrowserPath();
        boolean ok = false;
        if (Logger.isNotEmpty(browserPathWin)) {
            try {
                if (browserPathWin.toLowerCase().indexOf("firefox") != -1 || browserPathWin.toLowerCase().indexOf("mozilla") != -1)
                    browserPathWin = browserPathWin + " -new-window";
                else if (browserPathWin.toLowerCase().indexOf("iexplore") != -1)
                    browserPathWin = browserPathWin + " -new";
                else if (browserPathWin.toLowerCase().indexOf("opera") != -1)
                    browserPathWin = browserPathWin + " -newwindow";


                // browserCmd feeds only the debug log; the process itself is started from the
                // array built by toCommand.
                browserCmd = browserPathWin + " " + browserPath;


                Logger.debug("Browsing " + browserCmd);
                Runtime.getRuntime().exec(toCommand(browserPathWin, browserPath));
                // ok becomes true as soon as exec returns, so a browser process that starts and
                // later fails still counts as success.
                ok = true;
            } catch (Exception e) {
                Logger.report("Error opening browser (1)", e);
            }
        }

        // fall back to the default URL handler
        if (!ok) {
            try {
                Logger.debug("Opening URL " + browserPath);
                UrlOpener.open(browserPath);
                ok = true;
            } catch (Exception e) {
                Logger.report("Error opening browser (2)", e);
            }
        }

        // Reached only when no attempt succeeded, either because both failed or because no command
        // was set and UrlOpener failed; the user then sees the "BControl_Inf_3" message.
        if (!ok) {
            Logger.showMessage(getApplication().getMainFrame(), "BControl_Inf_3");
        }
    }

    /**
     * Splits the command on whitespace and appends the argument as one final element, so spaces
     * inside the address stay in one token; "opera -newwindow" with "a b" gives [opera,
     * -newwindow, "a b"].
     */
    private static String[] toCommand(String command, String argument) {
        final StringTokenizer st = new StringTokenizer(command);
        final List<String> parts = new ArrayList<String>();
        while (st.hasMoreTokens())
            parts.add(st.nextToken());
        parts.add(argument);
        return parts.toArray(new String[parts.size()]);
    }

    /**
     * Asks for a browser path in a file-path input dialog prefilled with the preferences' browser
     * command, and stores the answer back into that preference. Cancelling (null) keeps the old
     * value, and any exception is only debug-logged. This writes the preferences' browser command,
     * which is a different object from the browser settings read by getBrowserPath.
     */
    public void onBrowser() {
        try {
            BrowserLauncher browserLauncher = this;

            String newBrowserPath;

            newBrowserPath
                    = InputDialog.askText(
                    getApplication().getMainFrame(),
                    Language.translate("Enter_complete_path_to_browser"),
                    browserLauncher.getApplication().getPreferences().getBrowserCommand().getValue(), InputKind.FILE_PATH);

            if (newBrowserPath == null) {
                return;
            }

            browserLauncher.getApplication().getPreferences().getBrowserCommand().setValue(newBrowserPath);
        } catch (final Exception e) {
            Logger.debug("Exception caught on onBrowser");
        }
    }
}
