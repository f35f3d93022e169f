package jclient.login;

import jclient.Launcher;
import jclient.LoginFrame;

import obtator.jutils.ErrorLog;

/**
 * Helps the program's login.
 */
public class LoginHelper {

    /**
     * Simulates the server's logon answer for the running session, as when the login comes back:
     * the login's listeners are told again (the open application's connection is restored).
     */
    public static void simulate() {
        LoginFrame frame = Launcher.getLoginFrame();
        if (frame == null || frame.getSessionId() == null) {
            ErrorLog.log("No login to simulate");
            return;
        }
        frame.onLoggedOn(frame.getSessionId());
    }
}
