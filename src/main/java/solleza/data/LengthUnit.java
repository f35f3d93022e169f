package solleza.data;

/**
 * The unit of a query length written as "count unit", e.g. "30 min" or "2 d".
 */
public enum LengthUnit {
  SECONDS("S", 1000L),
  MINUTES("min", 60000L),
  HOURS("h", 3600000L),
  DAYS("d", 86400000L),
  WEEKS("W", 7L * 86400000L),
  MONTHS("m", 30L * 86400000L),
  YEARS("y", 365L * 86400000L);

  /** Whole-day lengths are written in days. */
  public static final LengthUnit DATE_LENGTH = DAYS;

  private final String m_symbol;
  private final long   m_millis;

  LengthUnit(String a_symbol, long a_millis) {
    m_symbol = a_symbol;
    m_millis = a_millis;
  }

  public String symbol() {
    return m_symbol;
  }

  public long toMillis(long a_amount) {
    return a_amount * m_millis;
  }

  /**
   * Writes a span in this unit, rounded up to a whole count of at least one.
   */
  public String format(long a_millis) {
    long l_count = Math.max(1L, (a_millis + m_millis - 1) / m_millis);
    return l_count + " " + m_symbol;
  }

  /**
   * @return the unit of a length such as "2 d" (an exact symbol first, then ignoring case), or null
   */
  public static LengthUnit fromLength(String a_length) {
    String l_symbol = symbolOf(a_length);
    if (l_symbol == null) {
      return null;
    }
    for (LengthUnit l_unit : values()) {
      if (l_unit.m_symbol.equals(l_symbol)) {
        return l_unit;
      }
    }
    for (LengthUnit l_unit : values()) {
      if (l_unit.m_symbol.equalsIgnoreCase(l_symbol)) {
        return l_unit;
      }
    }
    return null;
  }

  /**
   * @return the leading count of a length, 0 when there is none
   */
  public static long amountOf(String a_length) {
    if (a_length == null) {
      return 0L;
    }
    String l_text = a_length.trim();
    int i = 0;
    while (i < l_text.length() && Character.isDigit(l_text.charAt(i))) {
      i++;
    }
    return i == 0 ? 0L : Long.parseLong(l_text.substring(0, i));
  }

  private static String symbolOf(String a_length) {
    if (a_length == null) {
      return null;
    }
    String l_text = a_length.trim();
    int i = 0;
    while (i < l_text.length() && Character.isDigit(l_text.charAt(i))) {
      i++;
    }
    String l_symbol = l_text.substring(i).trim();
    return i == 0 || l_symbol.length() == 0 ? null : l_symbol;
  }
}
