package rallero;

/**
 * States of a service's socket connection.
 */
public class InnerConnection {

    public enum ConnectionState {
        UNCONNECTED,
        WAITING_AUTH,
        AUTH_IN_PROGRESS,
        AUTHENTICATED;

        /** True while the logon is being authenticated. */
        public boolean authState() {
            return this == WAITING_AUTH || this == AUTH_IN_PROGRESS;
        }
    }
}
