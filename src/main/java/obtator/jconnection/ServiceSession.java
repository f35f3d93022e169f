package obtator.jconnection;

/**
 * The session of a service over one of its links.
 */
public class ServiceSession {
  private final Object connection;

  public ServiceSession(final Object connection) {
    this.connection = connection;
  }

  public Object getConnection() {
    return connection;
  }
}
