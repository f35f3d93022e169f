package obtator.feature.welcome;

import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import obtator.ji18n.Messages;
import obtator.jconnection.LoginProgressDialog;
import obtator.jutils.CalendarTime;

/**
 * The login's progress window (a LoginProgressDialog): status, attempt, countdown to the next
 * connect, and a Cancel that runs the current listener.
 */
public class WelcomeScreen {
    private static LoginProgressDialog dialog;
    private static Runnable listener;
    private static Object loginInfo;
    private static int attempt;
    private static Timer cancelPoll;

    /** Opens the window for a new login. */
    public static void reset() {
        attempt = 1;
        onEdt(() -> {
            close0();
            dialog = new LoginProgressDialog();
            cancelPoll = new Timer(200, e -> {
                if (dialog != null && dialog.isCancelRequested() && listener != null) {
                    Runnable r = listener;
                    listener = null;
                    r.run();
                }
            });
            cancelPoll.start();
            dialog.setVisible(true);
        });
    }

    public static void show() {
        onEdt(() -> {
            if (dialog != null)
                dialog.setVisible(true);
        });
    }

    /** Closes the window; the login is over. */
    public static void close() {
        listener = null;
        onEdt(WelcomeScreen::close0);
    }

    private static void close0() {
        if (cancelPoll != null)
            cancelPoll.stop();
        cancelPoll = null;
        if (dialog != null)
            dialog.dispose();
        dialog = null;
    }

    public static Window getWindow() {
        return dialog;
    }

    public static void setListener(Runnable r) {
        listener = r;
    }

    public static void setStatus(String text, boolean error) {
        onEdt(() -> {
            if (dialog != null)
                dialog.setStatusText(text);
        });
    }

    public static void setStatusWithActions(String text, String action, String altAction) {
        setStatus(text, false);
    }

    public static void setAttempt(int n) {
        attempt = n;
    }

    public static int getAttempt() {
        return attempt;
    }

    public static void setCountdown(int seconds) {
        long at = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        onEdt(() -> {
            if (dialog != null)
                dialog.showNextConnect(new CalendarTime(at));
        });
    }

    public static Object getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(Object info) {
        loginInfo = info;
        setStatus(Messages.get("Login_in_progress") + " " + info, false);
        show();
    }

    private static void onEdt(Runnable r) {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }
}
