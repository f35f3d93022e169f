package jclient;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Collects how the logins of a LoginFrame ended: "ok <session>" or "refused <reason>".
 */
final class LoginResult implements LoginFrame.Listener {
    private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();

    public void loggedOn(LoginFrame frame, String sessionId) {
        results.add("ok " + sessionId);
    }

    public void loginFailed(LoginFrame frame, String reason) {
        results.add("refused " + reason);
    }

    public void disconnected(LoginFrame frame, obtator.jconnection.DisconnectReason reason) {
        results.add("dropped " + reason);
    }

    String next() throws InterruptedException {
        String r = results.poll(20, TimeUnit.SECONDS);
        if (r == null)
            throw new AssertionError("no login result in 20 s");
        return r;
    }
}
