package obtator.jclient.login;

import obtator.belvalio.Settings;
import obtator.jutils.ErrorLog;

/**
 * The server's host and port, from the start options ("host", "rmtport", or "host:port") or the
 * settings ([Communication] Peer=host:port).
 */
public class DeadlockMonitor {
    private final String host;
    private final int port;

    public DeadlockMonitor(String host, int port) {
        this.host = host == null ? null : host.trim();
        this.port = port;
    }

    /** host or host:port */
    public DeadlockMonitor(String hostAndPort) {
        String h = hostAndPort == null ? null : hostAndPort.trim();
        int p = 0;
        if (h != null && h.lastIndexOf(':') > 0) {
            p = parsePort(h.substring(h.lastIndexOf(':') + 1), "port");
            h = h.substring(0, h.lastIndexOf(':'));
        }
        host = h;
        port = p;
    }

    public DeadlockMonitor(Settings settings) {
        this(settings.get("Communication", "Peer"));
    }

    public static int parsePort(String value, String what) {
        if (value == null || value.trim().length() == 0)
            return 0;
        try {
            int p = Integer.parseInt(value.trim());
            if (p >= 0 && p <= 65535)
                return p;
        } catch (NumberFormatException e) {
        }
        ErrorLog.warn("Ignoring bad " + what + ": " + value);
        return 0;
    }

    public boolean isEmpty() {
        return host == null || host.length() == 0;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String toString() {
        return host + ":" + port;
    }
}
