package obtator.iserver;

/**
 * State of the client's session with the server: whether it is up, whether the server hands out
 * session ids to farm connections, and whether repeated errors are filtered from the error log.
 */
public class ServerConnection {

  private static final ServerConnection instance = new ServerConnection();

  private volatile boolean active;
  private volatile boolean sessionIds;
  private volatile boolean filterEnabled;

  public static ServerConnection instance() {
    return instance;
  }

  public static ServerConnection getInstance() {
    return instance;
  }

  private static final ServerSettings settings = new ServerSettings();

  public static ServerSettings current() {
    return settings;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean supportsSessionIds() {
    return sessionIds;
  }

  public void setSupportsSessionIds(boolean sessionIds) {
    this.sessionIds = sessionIds;
  }

  public boolean isFilterEnabled() {
    return filterEnabled;
  }

  public void setFilterEnabled(boolean filterEnabled) {
    this.filterEnabled = filterEnabled;
  }
}
