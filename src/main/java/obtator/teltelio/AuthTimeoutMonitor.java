package obtator.teltelio;

import obtator.jutils.ErrorLog;

public class AuthTimeoutMonitor implements AuthContext {
    private static final int TIMEOUT_UNIT_MS = 1000;
    private long timeout;
    private long startTime;
    private long idleTime;
    private long pauseStart;
    private AuthTimeoutMonitor2 timerThread;
    private AuthObserver listener;
    private final ConnectionInfo connection;

    public AuthTimeoutMonitor(ConnectionInfo p_connection) {
        this.connection = p_connection;
    }

    public synchronized void setListener(AuthObserver p_listener) {
        this.listener = p_listener;
    }

    public synchronized void setTimeout(long p_durationMillis) {
        this.timeout = p_durationMillis;
        ErrorLog.debug("AuthTimeoutMonitor: timeout=" + p_durationMillis);
    }

    public long getRemainingTime() {
        return this.timeout - this.getElapsedTime();
    }

    public long getRemaining() {
        return getRemainingTime();
    }

    public synchronized void start() {
        this.startTime = System.currentTimeMillis();
        this.idleTime = 0L;
        if (!AuthMessage.suppressed) {
            if (this.timeout > 0L) {
                this.timerThread = new AuthTimeoutMonitor2(this);
                this.timerThread.start();
            }

            ErrorLog.debug("AuthTimeoutMonitor: activate");
        }
    }

    public void pause() {
        synchronized (this) {
            this.pauseStart = System.currentTimeMillis();
        }

        ErrorLog.debug("AuthTimeoutMonitor: pause");
        if (!AuthMessage.suppressed) {
            if (this.connection == null) {
                return;
            }
        }

        this.connection.setRemainingSeconds(0);
    }

    public void resume() {
        synchronized (this) {
            this.idleTime += System.currentTimeMillis() - this.pauseStart;
            this.pauseStart = 0L;
        }

        ErrorLog.debug("AuthTimeoutMonitor: resume, idleTime=" + this.idleTime);
        if (!AuthMessage.suppressed) {
            if (this.connection == null) {
                return;
            }
        }

        this.connection.setRemainingSeconds((int) (this.timeout - this.getElapsedTime()) / 1000);
    }

    public synchronized void stop() {
        if (!AuthMessage.suppressed) {
            if (this.timerThread != null) {
                this.timerThread.interrupt();
            }

            this.startTime = 0L;
            this.idleTime = 0L;
        }

        this.timerThread = null;
        ErrorLog.debug("AuthTimeoutMonitor: deactivate");
    }

    private synchronized long getElapsedTime() {
        long now = System.currentTimeMillis();
        long withoutPause;
        if (!AuthMessage.suppressed) {
            if (this.pauseStart > 0L) {
                withoutPause = now - this.pauseStart;
            } else {
                withoutPause = 0L;
            }
        } else {
            withoutPause = this.pauseStart;
        }

        long totalPause = this.idleTime + withoutPause;
        return now - this.startTime - totalPause;
    }

    public String getConnectionName() {
        if (!AuthMessage.suppressed) {
            if (this.connection == null) {
                return "unknown conneciton";
            }
        }

        return this.connection.getDisplayName();
    }

    static long elapsedOf(AuthTimeoutMonitor p_monitor) {
        return p_monitor.getElapsedTime();
    }

    static long timeoutOf(AuthTimeoutMonitor p_monitor) {
        return p_monitor.timeout;
    }

    static AuthObserver listenerOf(AuthTimeoutMonitor p_monitor) {
        return p_monitor.listener;
    }
}
