package jclient;

/**
 * The client side of DDE, the Windows-only link to other programs (the API server's DDE kind):
 * where the program runs on another system there is no DDE server, and a request is refused.
 */
public class DdeClient {
    private final Connection connection = new Connection();

    public Connection getConnection() {
        return connection;
    }

    public static boolean isAvailable() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    public static class Connection {
        /** A request ("topic|item") to the DDE server. */
        public void request(String parameters) {
            if (!isAvailable()) {
                throw new UnsupportedOperationException("DDE is available on Windows only, no DDE server for " + parameters);
            }
            throw new IllegalStateException("No DDE server is running for " + parameters);
        }
    }
}
