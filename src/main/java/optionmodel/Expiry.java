package optionmodel;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * An expiry date given as yyyymmdd, or as yyyymm for a contract month (its last day is used).
 */
public class Expiry implements Comparable<Expiry> {

  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
  private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
  private static final DateTimeFormatter DISPLAY_DAY = DateTimeFormatter.ofPattern("MMM dd ''yy");
  private static final DateTimeFormatter DISPLAY_MONTH = DateTimeFormatter.ofPattern("MMM ''yy");

  private final String text;
  private final LocalDate date;
  private final boolean monthOnly;

  public Expiry(String text) {
    if (!isValid(text)) {
      throw new IllegalArgumentException("Invalid expiry: " + text);
    }
    this.text = text.trim();
    this.monthOnly = this.text.length() == 6;
    this.date = monthOnly ? YearMonth.parse(this.text, MONTH).atEndOfMonth() : LocalDate.parse(this.text.substring(0, 8), DAY);
  }

  /** True for yyyymm and yyyymmdd (optionally followed by more text) that name a real date. */
  public static boolean isValid(String text) {
    if (text == null) {
      return false;
    }
    String s = text.trim();
    if (s.length() < 6) {
      return false;
    }
    for (int i = 0; i < Math.min(s.length(), 8); i++) {
      if (!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }
    try {
      if (s.length() == 6) {
        YearMonth.parse(s, MONTH);
      } else if (s.length() >= 8) {
        LocalDate.parse(s.substring(0, 8), DAY);
      } else {
        return false;
      }
      return true;
    } catch (DateTimeParseException e) {
      return false;
    }
  }

  public LocalDate date() {
    return date;
  }

  public String getText() {
    return text;
  }

  public String getDisplayText() {
    return monthOnly ? DISPLAY_MONTH.format(date) : DISPLAY_DAY.format(date);
  }

  public int compareTo(Expiry o) {
    return date.compareTo(o.date);
  }

  public boolean equals(Object o) {
    return o instanceof Expiry && ((Expiry) o).text.equals(text);
  }

  public int hashCode() {
    return text.hashCode();
  }

  public String toString() {
    return text;
  }
}
