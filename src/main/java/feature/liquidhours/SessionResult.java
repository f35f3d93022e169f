package feature.liquidhours;

/**
 * The trading hours answer for a contract: the time zone its hours are given in.
 */
public class SessionResult {

  /** The answer of a request that was cancelled. */
  public static final SessionResult CANCELLED = new SessionResult(null, null, false);

  private final String timeZoneId;
  private final String timeZoneLabel;
  private final boolean localTime;

  public SessionResult(String timeZoneId, String timeZoneLabel, boolean localTime) {
    this.timeZoneId = timeZoneId;
    this.timeZoneLabel = timeZoneLabel;
    this.localTime = localTime;
  }

  public static SessionResult empty() {
    return new SessionResult(null, null, false);
  }

  /**
   * Combines two answers; the values of first win where it has them.
   */
  public static SessionResult merge(SessionResult first, SessionResult second) {
    if (first == null) {
      return second;
    }
    if (second == null) {
      return first;
    }
    return new SessionResult(
      first.timeZoneId != null ? first.timeZoneId : second.timeZoneId,
      first.timeZoneLabel != null ? first.timeZoneLabel : second.timeZoneLabel,
      first.localTime || second.localTime);
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }

  public String getTimeZoneLabel() {
    return timeZoneLabel != null ? timeZoneLabel : timeZoneId;
  }

  public boolean usesLocalTime() {
    return localTime;
  }

  @Override
  public String toString() {
    return this == CANCELLED ? "SessionResult[cancelled]" : "SessionResult[" + timeZoneId + "]";
  }
}
