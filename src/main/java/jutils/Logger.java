package jutils;


import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import obtator.jutils.IDiagnostics;

/**
 * Shared utilities: the program's log, text and number checks, formatting, window placement and
 * event thread helpers.
 */
public class Logger {

    public static int controlFlag;

    public static final String[] monthNames = { "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December" };
    public static final String[] expiryMonthNames = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP",
            "OCT", "NOV", "DEC" };

    private static final Object LOCK = new Object();
    private static final String LOG_NAME = "log.txt";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Logger-worker");
        t.setDaemon(true);
        return t;
    });
    private static final List WINDOWS = Collections.synchronizedList(new ArrayList());

    private static PrintStream out;
    private static boolean debug = Boolean.getBoolean("jutils.debug");
    private static IDiagnostics diagnostics;

    // ---------------------------------------------------------------- the log

    /** The log of this run is logs/log.txt under the program's root folder (property client.root, else the working folder). */
    public static String currentLogFile() {
        File root = new File(System.getProperty("client.root", System.getProperty("user.dir")));
        return new File(new File(root, "logs"), LOG_NAME).getPath();
    }

    private static void write(String level, String text, Throwable t) {
        String line = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date()) + " [" + Thread.currentThread().getName()
                + "] " + level + " " + text;
        synchronized (LOCK) {
            if (out == null) {
                try {
                    File file = new File(currentLogFile());
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    out = new PrintStream(new FileOutputStream(file, false), true, "UTF-8");
                }
                catch (IOException e) {
                    out = System.err;
                }
            }
            out.println(line);
            if (t != null) {
                t.printStackTrace(out);
            }
            if (out != System.err) {
                System.err.println(line);
                if (t != null) {
                    t.printStackTrace(System.err);
                }
            }
        }
    }

    private static String fmt(String format, Object[] args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        }
        catch (RuntimeException e) {
            return format + " " + Arrays.asList(args);
        }
    }

    public static void flush() {
        synchronized (LOCK) {
            if (out != null) {
                out.flush();
            }
        }
    }

    public static void log(String s) { write("INFO", s, null); }
    public static void log(String s, Object... args) { write("INFO", fmt(s, args), null); }
    /** Posts the text to the user's message queue. */
    public static void log(feature.messages.dispatch.MessageDispatcher queue, String s) { queue.post(s); }
    public static void log(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void logLine(String s) { write("INFO", s, null); }
    public static void logf(String s, Object... args) { write("INFO", fmt(s, args), null); }
    public static void logFormatted(String s, Object... args) { write("INFO", fmt(s, args), null); }
    public static void info(String s) { write("INFO", s, null); }
    public static void info(String s, Object... args) { write("INFO", fmt(s, args), null); }
    public static void info(String s, Throwable t) { write("INFO", s, t); }

    public static void debug(String s) {
        if (debug) {
            write("DEBUG", s, null);
        }
    }

    public static void debug(String s, Object... args) {
        if (debug) {
            write("DEBUG", fmt(s, args), null);
        }
    }

    public static void debugf(String s, Object... args) { debug(s, args); }

    public static void trace(String s) { debug(s); }

    public static void trace(Throwable t) {
        if (debug) {
            write("TRACE", String.valueOf(t), t);
        }
    }

    public static void warn(String s) { write("WARN", s, null); }
    /** Warns the user over the component (and logs it). */
    public static void warn(java.awt.Component c, String s) {
        write("WARN", s, null);
        EventQueue.invokeLater(() -> javax.swing.JOptionPane.showMessageDialog(c, s, "Warning", javax.swing.JOptionPane.WARNING_MESSAGE));
    }
    public static void warn(String s, Object... args) { write("WARN", fmt(s, args), null); }
    public static void warn(String s, Throwable t) { write("WARN", s, t); }
    public static void warning(String s) { write("WARN", s, null); }
    public static void logWarning(String s) { write("WARN", s, null); }
    public static void printWarning(Throwable t) { write("WARN", String.valueOf(t), t); }
    public static void logQuietly(Throwable t) { write("WARN", String.valueOf(t), null); }

    public static void error(String s) { write("ERROR", s, null); }
    /** Logs the error and shows it in a message box over the window. */
    public static void error(java.awt.Component parent, String s) {
        write("ERROR", s, null);
        if (!java.awt.GraphicsEnvironment.isHeadless()) {
            javax.swing.SwingUtilities.invokeLater(() -> javax.swing.JOptionPane.showMessageDialog(parent, s, "Error", javax.swing.JOptionPane.ERROR_MESSAGE));
        }
    }
    public static void error(String s, Throwable t) { write("ERROR", s, t); }
    public static void error(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void err(String s) { write("ERROR", s, null); }
    public static void err(String s, Throwable t) { write("ERROR", s, t); }
    public static void err(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void exception(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void exception(String s, Throwable t) { write("ERROR", s, t); }
    public static void logError(String s) { write("ERROR", s, null); }
    public static void logError(String s, Object... args) { write("ERROR", fmt(s, args), null); }
    public static void logError(String s, Throwable t) { write("ERROR", s, t); }
    public static void logError(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void logException(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void logException(String s, Throwable t) { write("ERROR", s, t); }
    public static void logThrowable(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void printError(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void printException(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void report(Throwable t) { write("ERROR", String.valueOf(t), t); }
    public static void report(String s, Throwable t) { write("ERROR", s, t); }
    public static void reportError(String s, Throwable t) { write("ERROR", s, t); }
    public static void severe(Throwable t) { write("SEVERE", String.valueOf(t), t); }

    public static void logOrders(Object[] orders) {
        for (int i = 0; orders != null && i < orders.length; i++) {
            write("INFO", "order " + orders[i], null);
        }
    }

    public static void logRows(Object[] rows) {
        for (int i = 0; rows != null && i < rows.length; i++) {
            write("INFO", "row " + rows[i], null);
        }
    }

    public static void setDiagnostics(IDiagnostics d) {
        diagnostics = d;
    }

    public static boolean isDebug() { return debug; }
    public static boolean isDebugEnabled() { return debug; }
    public static boolean isDebugMode() { return debug; }
    /** A scan filter's histogram in range mode shows the markers that select the range. */
    public static boolean isRangeMode(String mode) { return mode == null || "range".equalsIgnoreCase(mode.trim()); }
    public static boolean isDebugging() { return debug; }
    public static boolean isVerbose() { return debug; }
    public static boolean isTraceEnabled() { return debug; }
    public static boolean isDevMode() { return false; }
    public static boolean isBetaMode() { return false; }
    public static boolean isReportingEnabled() { return diagnostics != null; }
    public static boolean isConnectivityCheckEnabled() { return false; }
    public static boolean hasInternetConnection() { return true; }
    public static boolean canKeepBundleCopy() { return true; }
    public static boolean shouldKeepBundleCopy() { return true; }
    public static boolean isBusy() { return false; }
    public static boolean isIdle() { return false; }
    /** The client runs against the server offline (the server context says so). */
    public static boolean isOffline() { return iserver.ServerContext.getInstance().isOffline(); }

    // ---------------------------------------------------------------- platform and windows

    private static String os() { return System.getProperty("os.name", "").toLowerCase(Locale.ROOT); }

    public static boolean isMac() { return os().startsWith("mac"); }
    public static boolean isWindows() { return os().startsWith("windows"); }
    /** The screen draws at more than one pixel per point, so high-res icons are used. */
    public static boolean supportsHighRes() {
        if (GraphicsEnvironment.isHeadless()) return false;
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getDefaultTransform().getScaleX() > 1.0;
    }
    /** On Windows a maximized frame stays one pixel short of the screen, so a hidden taskbar can still be reached. */
    public static boolean needsHeightCorrection() { return isWindows(); }
    public static boolean isIconifiedStateSticky() { return !isWindows(); }
    public static boolean isNativeSyncSupported() { return isWindows(); }
    public static boolean isNativeSyncNeeded() { return false; }
    public static boolean isRelocateOnRestore() { return true; }
    public static boolean isRelocationEnabled() { return true; }
    public static boolean isTranslucencyCheckNeeded() { return false; }
    public static boolean isTranslucencyDisabled() { return GraphicsEnvironment.isHeadless(); }

    public static void beep() {
        Toolkit.getDefaultToolkit().beep();
    }

    public static Object getLock() { return LOCK; }
    public static Object lock() { return LOCK; }

    public static Window getFrame(Component c) {
        return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
    }

    public static Point screenLocation(MouseEvent e) {
        Point p = new Point(e.getPoint());
        SwingUtilities.convertPointToScreen(p, e.getComponent());
        return p;
    }

    public static boolean nearPoint(Point a, Point b, int distance) {
        return a != null && b != null && Math.abs(a.x - b.x) <= distance && Math.abs(a.y - b.y) <= distance;
    }

    public static boolean samePoint(Point a, Point b) { return Objects.equals(a, b); }

    public static boolean sameImage(Image a, Image b) { return a == b; }

    private static Rectangle screen() {
        if (GraphicsEnvironment.isHeadless()) {
            return new Rectangle(0, 0, 1024, 768);
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    public static void centerOnScreen(Window w) {
        Rectangle s = screen();
        Dimension d = w.getSize();
        w.setLocation(s.x + Math.max(0, (s.width - d.width) / 2), s.y + Math.max(0, (s.height - d.height) / 2));
    }

    public static void centerWindow(Window w) { centerOnScreen(w); }
    public static void placeOnScreen(Window w) { placeRelativeTo(w, w.getOwner()); }

    public static void centerOn(Window w, Component parent) { placeRelativeTo(w, parent); }

    public static void placeRelativeTo(Window w, Component parent) {
        if (parent == null || !parent.isShowing()) {
            centerOnScreen(w);
        }
        else {
            w.setLocationRelativeTo(parent);
        }
    }

    public static void positionRelativeTo(Window w, Object owner) {
        placeRelativeTo(w, owner instanceof Component ? (Component) owner : null);
    }

    public static void display(Component parent, String text) { showMessage(parent, text); }

    public static void trackWindow(Window w) {
        WINDOWS.add(w);
    }

    public static void untrackWindow(Window w) {
        WINDOWS.remove(w);
    }

    public static void showMessage(String text) { showMessage(null, text); }
    public static void report(Component parent, String text) { showMessage(parent, text); }

    public static void showMessage(Component parent, String text) {
        runOnEdt(() -> JOptionPane.showMessageDialog(parent, text));
    }

    public static void showInfo(Component parent, String text) {
        runOnEdt(() -> JOptionPane.showMessageDialog(parent, text, "", JOptionPane.INFORMATION_MESSAGE));
    }

    public static void showError(Component parent, String text) {
        runOnEdt(() -> JOptionPane.showMessageDialog(parent, text, "", JOptionPane.ERROR_MESSAGE));
    }

    public static void showWarning(Component parent, String text) {
        runOnEdt(() -> JOptionPane.showMessageDialog(parent, text, "", JOptionPane.WARNING_MESSAGE));
    }

    /** Asks for a line of text, starting from initial; null when cancelled. */
    public static String promptText(Component parent, String prompt, String initial) {
        Object answer = JOptionPane.showInputDialog(parent, prompt, "", JOptionPane.QUESTION_MESSAGE, null, null, initial);
        return answer == null ? null : answer.toString();
    }

    /** Asks a yes/no question; true for yes. */
    public static boolean confirm(Component parent, String text) {
        return JOptionPane.showConfirmDialog(parent, text, "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** Asks with the given JOptionPane option type; true for yes or OK. */
    public static boolean confirmWithOptions(Object parent, String text, int optionType) {
        Component c = parent instanceof Component ? (Component) parent : null;
        int answer = JOptionPane.showConfirmDialog(c, text, "", optionType);
        return answer == JOptionPane.YES_OPTION;
    }

    // ---------------------------------------------------------------- threads

    public static void invokeLater(Runnable r) { EventQueue.invokeLater(r); }
    public static void runLater(Runnable r) { EventQueue.invokeLater(r); }
    public static void runDeferred(Runnable r) { EventQueue.invokeLater(r); }
    public static void schedule(Runnable r) { EventQueue.invokeLater(r); }

    /** Runs at once on the event thread, otherwise queues to it. */
    public static void runOnEdt(Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
        }
        else {
            EventQueue.invokeLater(r);
        }
    }

    public static void runOnEventThread(Runnable r) { runOnEdt(r); }
    public static void runInEdt(Runnable r) { runOnEdt(r); }
    public static void invokeInEdt(Runnable r) { runOnEdt(r); }
    public static void runOnUi(Runnable r) { runOnEdt(r); }
    public static void runOnUiThread(Runnable r) { runOnEdt(r); }

    /** Runs on the event thread and waits for it. */
    public static void invokeNow(Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(r);
        }
        catch (Exception e) {
            logError("invokeNow failed", e);
        }
    }

    public static void post(Runnable r) { EventQueue.invokeLater(r); }
    public static void runOnAwt(Runnable r) { runOnEdt(r); }
    public static void execute(Runnable r) { EXECUTOR.execute(r); }
    public static void runAsync(Runnable r) { EXECUTOR.execute(r); }

    /** Sleeps; false when interrupted. */
    public static boolean sleep(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    // ---------------------------------------------------------------- equality

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean equalsSafe(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean isEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean safeEquals(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean same(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean stringsEqual(String a, String b) { return Objects.equals(a, b); }
    public static boolean textEquals(String a, String b) { return Objects.equals(a, b); }
    public static boolean equalsText(String a, String b) { return Objects.equals(a, b); }
    public static boolean sameText(String a, String b) { return Objects.equals(a, b); }
    public static boolean isSameText(String a, String b) { return Objects.equals(a, b); }
    public static boolean differs(String a, String b) { return !Objects.equals(a, b); }

    /** A blank pattern matches everything, otherwise the texts must be equal ignoring case. */
    public static boolean matches(String pattern, String text) {
        return isBlank(pattern) || pattern.equalsIgnoreCase(text);
    }

    public static boolean equalsWithin(double a, double b, double tolerance) { return Math.abs(a - b) <= tolerance; }
    public static boolean isClose(double a, double b, double tolerance) { return Math.abs(a - b) <= tolerance; }
    public static boolean nearlyEqual(double a, double b, double tolerance) { return Math.abs(a - b) <= tolerance; }

    public static int compareStrings(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    public static int hashCodeOf(Object o) { return o == null ? 0 : o.hashCode(); }
    public static int hashOf(Object o) { return o == null ? 0 : o.hashCode(); }

    // ---------------------------------------------------------------- text

    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

    /** A server error that asks the client to read its data again and retry. */
    public static boolean needsRefresh(String error) {
        return error != null && error.toLowerCase().contains("refresh");
    }
    public static boolean isNotEmpty(String s) { return !isEmpty(s); }
    /** A value whose text is not empty. */
    public static boolean isNotEmpty(Object o) { return o != null && !isEmpty(o.toString()); }
    public static boolean hasText(String s) { return !isBlank(s); }

    /** Whether the spec's account is the account of the code. */
    public static boolean accountMatches(jalrotor.def.AccountSpec spec, String code) {
        return spec != null && code != null && code.equals(spec.getAccountCode());
    }
    public static boolean isBlank(String s) { return s == null || s.trim().length() == 0; }
    public static boolean isNotBlank(String s) { return !isBlank(s); }

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    public static boolean isEmpty(List list) { return list == null || list.isEmpty(); }
    public static boolean isNullOrEmpty(Object o) { return isEmpty(o); }
    public static boolean isNull(Object o) { return o == null; }

    /** A name is invalid when blank or when it holds a character that is not allowed in a file name. */
    public static boolean isInvalidName(String s) {
        return isBlank(s) || s.matches(".*[\\\\/:*?\"<>|].*");
    }

    public static String nonNull(String s) { return s == null ? "" : s; }
    public static String nullToEmpty(String s) { return s == null ? "" : s; }
    public static String normalize(String s) { return s == null ? "" : s.trim().toUpperCase(Locale.ROOT); }
    public static String asString(Object o) { return o == null ? "" : o.toString(); }
    public static String toText(Object o) { return o == null ? "" : o.toString(); }
    public static String toLabel(String s) { return s == null ? "" : s.replace('_', ' '); }
    public static String toDisplay(String s) { return s == null ? "" : s; }
    public static String toDisplayName(String s) { return s == null ? "" : s.replace('_', ' ').trim(); }
    public static String toDisplayText(String s) { return s == null ? "" : s.replace('_', ' '); }
    public static String toLabelText(String s) { return toHtml(s); }

    public static String toHtml(String s) {
        if (s == null) {
            return "";
        }
        if (s.startsWith("<html>")) {
            return s;
        }
        return "<html>" + s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>") + "</html>";
    }

    /** The HTML text as an HTML document: wrapped in html tags unless it is one already; its tags stay. */
    public static String formatHtml(String s) { return s == null ? "" : s.startsWith("<html>") ? s : "<html>" + s + "</html>"; }
    public static String format(String s) { return s == null ? "" : s.trim(); }
    public static String format(String pattern, String[] args) {
        String s = pattern == null ? "" : pattern;
        for (int i = 0; args != null && i < args.length; i++) s = s.replace("{" + i + "}", String.valueOf(args[i]));
        return s;
    }
        public static String format(String pattern, String arg) { return pattern == null ? "" : pattern.replace("{0}", String.valueOf(arg)); }

    public static Object firstNonNull(Object[] values) {
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] != null) {
                return values[i];
            }
        }
        return null;
    }

    public static String[] split(String s, String separator) {
        if (s == null) {
            return new String[0];
        }
        List parts = new ArrayList();
        int from = 0;
        int at;
        while ((at = s.indexOf(separator, from)) >= 0 && separator.length() > 0) {
            parts.add(s.substring(from, at));
            from = at + separator.length();
        }
        parts.add(s.substring(from));
        return (String[]) parts.toArray(new String[parts.size()]);
    }

    public static List parseList(String s) {
        List list = new ArrayList();
        StringTokenizer st = new StringTokenizer(nonNull(s), ",; ");
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        return list;
    }

    public static String join(Collection items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = items.iterator(); it.hasNext();) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static String collectionToString(Collection items) { return "[" + join(items, ",") + "]"; }

    public static boolean contains(Object[] array, Object value) {
        return array != null && Arrays.asList(array).contains(value);
    }

    public static Object[] castArray(Object[] items, Class type) {
        Object[] result = (Object[]) Array.newInstance(type, items == null ? 0 : items.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = type.cast(items[i]);
        }
        return result;
    }

    public static Set<String> setOf(String[] values) { return new LinkedHashSet<String>(Arrays.asList(values)); }
    public static Collection asCollection(Object[] values) { return Collections.unmodifiableList(Arrays.asList(values)); }
    public static Collection toCollection(Object[] values) { return asCollection(values); }
    public static List toList(Object[] values) { return new ArrayList(Arrays.asList(values)); }
    public static List asList(Object[] values) { return Collections.unmodifiableList(Arrays.asList(values)); }

    public static String adjustPath(String path) {
        if (path == null || path.length() == 0) {
            return path;
        }
        return path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
    }

    public static String readContent(String fileName) {
        try {
            return new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8).trim();
        }
        catch (IOException e) {
            logError("Cannot read " + fileName, e);
            return "";
        }
    }

    // ---------------------------------------------------------------- numbers

    public static boolean isValid(double d) { return !Double.isNaN(d) && !Double.isInfinite(d) && d != Double.MAX_VALUE; }
    public static boolean isValid(Double d) { return d != null && isValid(d.doubleValue()); }
    public static boolean isValidDouble(double d) { return isValid(d); }
    public static boolean isValidValue(double d) { return isValid(d); }
    public static boolean isValidNumber(double d) { return isValid(d); }
    public static boolean isValidNumber(String s) {
        if (s == null || s.trim().length() == 0) {
            return false;
        }
        try {
            return isValid(Double.parseDouble(s.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return false;
        }
    }
    public static boolean hasValue(double d) { return isValid(d); }
    public static boolean hasValue(String s) { return s != null && s.trim().length() > 0; }
    public static boolean isSet(double d) { return isValid(d); }
    public static boolean isUnset(double d) { return !isValid(d); }
    public static boolean isUndefined(double d) { return !isValid(d); }
    public static boolean isValidPrice(double d) { return isValid(d); }
    public static boolean isValidInt(int i) { return i != Integer.MAX_VALUE; }
    public static boolean isValidInteger(int i) { return i != Integer.MAX_VALUE; }
    public static boolean isValidValue(int i) { return i != Integer.MAX_VALUE; }
    public static boolean isUnset(int i) { return i == Integer.MAX_VALUE; }
    public static boolean isValidSize(int i) { return i > 0 && i != Integer.MAX_VALUE; }
    public static boolean isValidLong(long l) { return l != Long.MAX_VALUE; }
    public static boolean isSet(long l) { return l != Long.MAX_VALUE; }
    public static boolean isValidTime(long l) { return l > 0 && l != Long.MAX_VALUE; }
    public static boolean isZero(double d) { return Math.abs(d) < 1e-10; }
    public static boolean isZero(int i) { return i == 0; }
    public static boolean isPositive(int i) { return i > 0 && i != Integer.MAX_VALUE; }
    public static boolean isNonZero(double d) { return isValid(d) && !isZero(d); }

    public static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }

    public static int gcd(int[] values) {
        int g = 0;
        for (int i = 0; i < values.length; i++) {
            int a = Math.abs(g);
            int b = Math.abs(values[i]);
            while (b != 0) {
                int t = a % b;
                a = b;
                b = t;
            }
            g = a;
        }
        return g;
    }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        }
        catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        }
        catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    public static NumberFormat createNumberFormat(Locale locale, int minFraction, int maxFraction, boolean grouping) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
        nf.setMinimumFractionDigits(minFraction);
        nf.setMaximumFractionDigits(maxFraction);
        nf.setGroupingUsed(grouping);
        return nf;
    }

    public static String format(double d) { return isValid(d) ? createNumberFormat(null, 0, 2, true).format(d) : ""; }
    public static String format(double d, NumberFormat nf) { return isValid(d) ? nf.format(d) : ""; }
    public static String formatValue(double d) { return format(d); }
    public static String formatNumber(double d) { return format(d); }
    public static String formatAmount(double d) { return isValid(d) ? createNumberFormat(null, 2, 2, true).format(d) : ""; }
    public static String formatSigned(double d) { return isValid(d) ? (d > 0 ? "+" : "") + format(d) : ""; }
    public static String formatPct(double d) { return isValid(d) ? createNumberFormat(null, 0, 2, true).format(d) + "%" : ""; }
    public static String formatPercent(double d) { return formatPct(d); }
    public static String formatPercentage(double d) { return formatPct(d); }

    /** Archive index of a numbered log file. */
    public static String formatIndex(int i) { return String.valueOf(i); }
}
