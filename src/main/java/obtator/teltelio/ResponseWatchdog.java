package obtator.teltelio;

import obtator.jutils.BaseThread;
import obtator.jutils.ErrorLog;

public class ResponseWatchdog extends BaseThread {
    private static final int POLL_INTERVAL_MS = 1000;
    private static final int TIMEOUT_UNIT_MS = 1000;
    private final ResponseListener session;
    private final int timeoutMillis;
    private volatile long lastResponseTime;

    public void setLastResponseTime(long time) {
        this.lastResponseTime = time;
    }

    public ResponseWatchdog(ResponseListener p_session, int p_timeout, String name) {
        super(name);
        this.session = p_session;
        this.timeoutMillis = p_timeout * 1000;
    }

    @Override
    public void run() {
        boolean suppressed = AuthMessage.suppressed;
        ErrorLog.debug("Starting ");

        polling:
        while (!this.isInterrupted()) {
            while (true) {
                if (!this.sleepFor(1000L)) {
                    if (!suppressed) {
                        break polling;
                    }
                    continue polling;
                }

                if (suppressed) {
                    // keeps polling only while the elapsed time equals the timeout exactly
                    if (System.currentTimeMillis() - this.lastResponseTime != (long) this.timeoutMillis) {
                        break polling;
                    }
                    continue;
                }

                long responseTime = this.lastResponseTime;
                if (responseTime > 0L) {
                    long noResponseTime = System.currentTimeMillis() - this.lastResponseTime;
                    if (noResponseTime > (long) this.timeoutMillis) {
                        this.session.onNoResponseTimeout();
                    }
                }
                continue polling;
            }
        }

        ErrorLog.debug("Terminating");
    }
}
