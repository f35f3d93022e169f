package obtator.jclient.login;

/**
 * Where and as whom to log in: the host and port, the local port, the credentials.
 */
public class LoginParams {
    private String host;
    private int port;
    private int localPort;
    private LoginCredentials credentials;

    public LoginParams() {
    }

    public LoginParams(String host, int port, int localPort, LoginCredentials credentials) {
        this.host = host;
        this.port = port;
        this.localPort = localPort;
        this.credentials = credentials;
    }

    public void copyFrom(LoginParams other) {
        if (other == null || other == this)
            return;
        host = other.host;
        port = other.port;
        localPort = other.localPort;
        credentials = other.credentials;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getLocalPort() {
        return localPort;
    }

    public LoginCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(LoginCredentials credentials) {
        this.credentials = credentials;
    }

    /** Text for the progress window. */
    public String getLoginInfo() {
        return (credentials == null ? "" : credentials.getUserName() + "@") + host + ":" + port;
    }
}
