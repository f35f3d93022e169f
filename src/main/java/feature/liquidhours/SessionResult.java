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
  private final TradingHours hours;

  public SessionResult(String timeZoneId, String timeZoneLabel, boolean localTime) {
    this(timeZoneId, timeZoneLabel, localTime, null);
  }

  /** The server's answer: the time zone and the contract's trading and liquid hours. */
  public SessionResult(String timeZoneId, String timeZoneLabel, boolean localTime, TradingHours hours) {
    this.timeZoneId = timeZoneId;
    this.timeZoneLabel = timeZoneLabel;
    this.localTime = localTime;
    this.hours = hours;
  }

  public static SessionResult empty() {
    return new SessionResult(null, null, false);
  }

  /** The answer of a request the server could not answer. */
  public static SessionResult failed() {
    return empty();
  }

  /** Cancelled, or no time zone and no hours came. */
  public boolean isFailed() {
    return this == CANCELLED || (timeZoneId == null && hours == null);
  }

  /** The contract's hours, or null. */
  public TradingHours getHours() {
    return hours;
  }

  /** One trading session a day around today (see TradingHours.buildSessions); none without hours. */
  public TradingSession[] getSessions() {
    return hours == null ? new TradingSession[0] : hours.buildSessions();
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
      first.localTime || second.localTime,
      first.hours != null ? first.hours : second.hours);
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
