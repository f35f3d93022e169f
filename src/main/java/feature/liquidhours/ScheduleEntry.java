package feature.liquidhours;

/**
 * A period of a day's schedule. An entry the feed marks closed ends its day: it belongs to the
 * session of the next day (an evening start), so it is not an open entry of its own day. Entries
 * sort by their start, then end.
 */
class ScheduleEntry implements Comparable {
  private final SessionPeriod period;
  private final boolean closed;

  ScheduleEntry(SessionPeriod period, boolean closed) {
    this.period = period;
    this.closed = closed;
  }

  public SessionPeriod getSessionPeriod() {
    return period;
  }

  /** A trading period that belongs to its own day's session. */
  public boolean isOpen() {
    return !closed && !period.isClosed();
  }

  public int compareTo(Object o) {
    ScheduleEntry other = (ScheduleEntry) o;
    int c = Long.compare(period.getTradingStart(), other.period.getTradingStart());
    if (c == 0) {
      c = Long.compare(period.getTradingEnd(), other.period.getTradingEnd());
    }
    if (c == 0) {
      c = Boolean.compare(closed, other.closed);
    }
    return c;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ScheduleEntry && compareTo(o) == 0;
  }

  @Override
  public int hashCode() {
    return (int) (period.getTradingStart() ^ period.getTradingEnd());
  }

  @Override
  public String toString() {
    return period + (closed ? " (next session)" : "");
  }
}
