package solleza.xml;

/**
 * The units a query length is written in, as "count unit" (e.g. "3600 S"). A length in seconds is
 * recomputed in days when a query turns whole-day; a length in days grows by one when its end date
 * moves to tomorrow.
 */
public enum PeriodUnit {
  SECONDS(Query.SECONDS_UNIT),
  MINUTES(Query.MINUTES_UNIT),
  HOURS(Query.HOURS_UNIT),
  DAYS(Query.DAYS_UNIT),
  WEEKS(Query.WEEKS_UNIT),
  MONTHS(Query.MONTHS_UNIT),
  YEARS(Query.YEARS_UNIT);

  public static final PeriodUnit CONVERTIBLE = SECONDS;
  public static final PeriodUnit EXTENDABLE  = DAYS;

  private final String m_symbol;

  PeriodUnit(String a_symbol) {
    m_symbol = a_symbol;
  }

  public String symbol() {
    return m_symbol;
  }
}
