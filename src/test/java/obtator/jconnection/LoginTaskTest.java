package obtator.jconnection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;

class LoginTaskTest {

    @Test
    void aCancelDuringTheFirstDelayEndsTheLoginWithoutConnecting() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        LoginSession session = new LoginSession() {
            final Flag rw = new Flag();
            public LoginParams getLoginParams() {
                return new LoginParams("localhost", 1, 0, new LoginCredentials("demo1", "demo1pass"));
            }
            public LoginParams getServerConfig() {
                return null;
            }
            public Flag getUpgradeToRw() {
                return rw;
            }
            public boolean isInteractive() {
                return true;
            }
            public int getAttemptCount() {
                return 1;
            }
            public void incrementAttempts() {
            }
            public void resetAttempts() {
            }
            public void onLoggedOn(String sessionId) {
            }
            public void onLoginFailed(String reason) {
                calls.add("failed: " + reason);
            }
            public void onDisconnected(DisconnectReason reason) {
            }
        };
        CompletionLatch connection = new CompletionLatch(session) {
            public void connect(int timeout) {
                calls.add("connect");
            }
        };
        LoginTask task = new LoginTask(session, connection, 1000, false);
        task.start();
        Thread.sleep(300);
        // the user cancels while the first attempt's delay counts down
        new AbortAction(task).run();
        task.join(5000);

        assertEquals(List.of("failed: User abort"), calls);
    }
}
