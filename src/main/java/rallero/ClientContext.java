package rallero;

/** What a service's handler works for: the client id of the session. */
public class ClientContext {
    private final String clientId;

    public ClientContext(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
