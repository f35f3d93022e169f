package norrivio.attribs.format;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Number format that writes and reads amounts with a unit letter: 1.5K is 1,500 and 3.2M is
 * 3,200,000. Numbers without a letter are plain.
 */
public class AbbreviatedNumberFormat extends NumberFormat {

  public static final String GROUP_SEPARATOR = ",";
  public static final String THOUSANDS_SUFFIX = "K";
  public static final String MILLIONS_SUFFIX = "M";

  /** Shared parser for text such as "2.5M". */
  public static final AbbreviatedNumberFormat PARSER = new AbbreviatedNumberFormat();

  private final DecimalFormat plain = new DecimalFormat("#,##0.###");

  public static boolean isUnitLetter(char ch) {
    char c = Character.toUpperCase(ch);
    return c == 'K' || c == 'M';
  }

  private static double multiplier(char ch) {
    char c = Character.toUpperCase(ch);
    return c == 'K' ? 1e3 : c == 'M' ? 1e6 : 1.0;
  }

  @Override
  public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
    double abs = Math.abs(number);
    if (abs >= 1e6 && abs % 1e4 == 0) {
      return plain.format(number / 1e6, toAppendTo, pos).append(MILLIONS_SUFFIX);
    }
    if (abs >= 1e3 && abs % 10 == 0) {
      return plain.format(number / 1e3, toAppendTo, pos).append(THOUSANDS_SUFFIX);
    }
    return plain.format(number, toAppendTo, pos);
  }

  @Override
  public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
    return format((double) number, toAppendTo, pos);
  }

  @Override
  public Number parse(String source, ParsePosition pos) {
    int start = pos.getIndex();
    Number n = plain.parse(source, pos);
    if (n == null) {
      return null;
    }
    int end = pos.getIndex();
    if (end < source.length() && isUnitLetter(source.charAt(end))) {
      pos.setIndex(end + 1);
      return Double.valueOf(n.doubleValue() * multiplier(source.charAt(end)));
    }
    if (end == start) {
      return null;
    }
    return n;
  }
}
