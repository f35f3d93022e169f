/*
 * Converts expiry digit strings into display labels built from Logger's month-name tables, and
 * converts labels back. The digit strings hold the year at positions 0–3, the month at 4–5, the
 * day at 6–7, and optionally hours and minutes at 8–11. Several converters return the input
 * unchanged when it is invalid or cannot be parsed. formatExpiryDate and parseExpiryDate instead
 * log a warning and return null. Flag bits choose label variants and are tested with hasFlag, and
 * combineDateTime joins the date of one Date with the time of another.
 */
package jutils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import optionmodel.Expiry;

public final class ExpiryDates {
	/**
	 * Neither formatter tests this bit, so it selects the plain layout. FLAG_QUOTED_ALIAS shares
	 * FLAG_QUOTED's bit.
	 */
	public static final int FLAG_DEFAULT = 1;
	public static final int FLAG_FULL_YEAR = 1 << 1;
	public static final int FLAG_OMIT_SAME_YEAR = 1 << 2;
	public static final int FLAG_QUOTED = 1 << 3;
	public static final int FLAG_TIME = 1 << 4;
	public static final int FLAG_QUOTED_ALIAS = 1 << 3;
	private static final DateFormat s_dateFormatter = new SimpleDateFormat("HH:mm  M/d/yy");

	public static boolean hasFlag(int pattern, int mask) {
		return (pattern & mask) != 0;
	}

	public static String formatDateTime(Date date) {
		return s_dateFormatter.format(date);
	}

	public static String toShortDate(String date) {
		// Valid strings of eight or more characters become "mm/dd/yy". Shorter valid strings fall
		// through to "mm/yy", and invalid ones are returned unchanged.
		boolean valid = Expiry.isValid(date);
		if (Logger.controlFlag == 0) {
			if (!valid)
				return date;
			date.trim();
			if (date.length() >= 8) {
				try {
					String year = date.substring(2, 4);
					String month = date.substring(4, 6);
					String day = date.substring(6, 8);
					return month + "/" + day + "/" + year;
				} catch (Exception ex) {
					return date;
				}
			}
		}
		try {
			String year = date.substring(2, 4);
			String month = date.substring(4, 6);
			return month + "/" + year;
		} catch (Exception ex) {
			return date;
		}
	}

	public static String toExpiryLabel(String date) {
		return formatExpiryWithFlags(date, FLAG_DEFAULT);
	}

	public static String formatExpiryWithFlags(String date, int flags) {
		if (!Expiry.isValid(date))
			return date;
		try {
			String month = date.substring(4, 6);
			int m = Integer.valueOf(month).intValue();
			// Month digits are 1-based, so "03" picks index 2. A month of "00" or above "12"
			// throws, and the catch then returns the input.
			StringBuilder sb = new StringBuilder(Logger.monthNames[--m]);
			// The omit-same-year bit takes priority over the quote bit. With neither set, the
			// two-digit year follows the month name directly with no separator.
			if (hasFlag(flags, 4) && isSameYear(date)) {
				// the year is left out
			} else if (hasFlag(flags, 8)) {
				String year = date.substring(2, 4);
				sb.append("'").append(year);
			} else {
				String year = date.substring(2, 4);
				sb.append(year);
			}
			return sb.toString();
		} catch (Exception ex) {
			return date;
		}
	}

	public static String toLongExpiryLabel(String date) {
		return formatLongExpiryWithFlags(date, FLAG_DEFAULT);
	}

	public static String formatLongExpiryWithFlags(String date, int flags) {
		if (!Expiry.isValid(date))
			return date;
		try {
			String month = date.substring(4, 6);
			int m = Integer.parseInt(month);
			StringBuilder sb = new StringBuilder(Logger.monthNames[--m]);
			sb.append(" ");
			String day = date.substring(6, 8);
			sb.append(day).append(" ");
			// The year is left out when the omit-same-year bit is set and the year is the current
			// one. It is written as four digits with the full-year bit, and as "'yy" otherwise.
			if (hasFlag(flags, 4) && isSameYear(date)) {
				// the year is left out
			} else if (hasFlag(flags, 2)) {
				String year = date.substring(0, 4);
				sb.append(year);
			} else {
				String year = date.substring(2, 4);
				sb.append("'").append(year);
			}
			// The time is appended only when the string has at least the twelve characters of
			// "yyyymmddhhmm".
			if (hasFlag(flags, 16) && date.length() >= "yyyymmddhhmm".length()) {
				String hour = date.substring(8, 10);
				String min = date.substring(10, 12);
				sb.append(" ").append(hour).append(":").append(min);
			}
			return sb.toString();
		} catch (Exception ex) {
			Logger.warning("Wrong date string for conversion: " + date);
			return date;
		}
	}

	public static boolean isSameYear(String date) {
		// Only the first four characters are compared. A date shorter than four characters throws
		// StringIndexOutOfBoundsException, which the formatters catch.
		String currentYear = MarketCalendar.currentDateString().substring(0, 4);
		String year = date.substring(0, 4);
		return currentYear.equals(year);
	}

	public static MarketCalendar combineDateTime(Date date, Date time) {
		// Three date fields are copied from date, then the time is cleared. Hour, minute and
		// second are copied from time only when it is non-null, so a null time leaves the time
		// cleared.
		MarketCalendar result = new MarketCalendar();
		MarketCalendar calendar = new MarketCalendar();
		calendar.setTime(date);
		result.set(1, calendar.get(1));
		result.set(2, calendar.get(2));
		result.set(6, calendar.get(6));
		if (Logger.controlFlag == 0) {
			result.clearTime();
			if (time != null) {
				calendar.setTime(time);
				result.set(11, calendar.get(11));
				result.set(12, calendar.get(12));
				result.set(13, calendar.get(13));
			}
		}
		return result;
	}

	public static String toFullExpiry(String expiry) {
		try {
			String day;
			String year;
			String shortMonth = "NOEXP";
			if (Logger.controlFlag == 0) {
				if (shortMonth.equals(expiry))
					return expiry;
				shortMonth = expiry.substring(0, 3);
			}
			if (Logger.controlFlag == 0) {
				// A five-character input is read as a month abbreviation plus a two-digit year and
				// gives "20" + yy + mm. Longer input takes the day from positions 4–5 and the year
				// from position 8 onward, giving "20" + yy + mm + dd.
				if (expiry.length() == 5) {
					year = expiry.substring(3);
					day = null;
				} else {
					year = expiry.substring(8);
					day = expiry.substring(4, 6);
				}
			} else {
				year = expiry;
				day = expiry.substring(4, 6);
			}
			// n stays 0 when no month name matches, and that 0 still goes through
			// MarketCalendar.twoDigits as the month code.
			int n = 0;
			for (int i = 0; i < Logger.monthNames.length; ++i) {
				boolean matches = Logger.monthNames[i].equals(shortMonth);
				if (Logger.controlFlag != 0) {
					n = matches ? 1 : 0;
					break;
				}
				if (matches) {
					n = i + 1;
					break;
				}
			}
			String monthCode = MarketCalendar.twoDigits(n);
			String expiryDate = day;
			if (Logger.controlFlag == 0) {
				if (day != null) expiryDate = "20" + year + monthCode + day;
				else {
					expiryDate = "20" + year + monthCode;
				}
			}
			return expiryDate;
		} catch (Exception ex) {
			return expiry;
		}
	}

	public static String formatExpiryDate(String expiry) {
		String error = expiry;
		if (Logger.controlFlag == 0) {
			// Only an eight-character "yyyymmdd" is accepted. The result is the expiryMonthNames
			// entry, then the day, then "'yy", which is the "MmmDD'YY" layout that parseExpiryDate
			// reads back.
			if (Logger.isNotEmpty(expiry) && expiry.length() == "yyyymmdd".length()) {
				try {
					String month = expiry.substring(4, 6);
					int m = Integer.parseInt(month);
					StringBuilder sb = new StringBuilder(Logger.expiryMonthNames[--m]);
					String day = expiry.substring(6, 8);
					sb.append(day);
					String year = expiry.substring(2, 4);
					sb.append("'").append(year);
					return sb.toString();
				} catch (NumberFormatException ex) {
					error = "Wrong date string for formatting expiry: " + expiry;
					Logger.warning(error);
					return null;
				}
			}
			error = "Wrong date string for formatting expiry: " + expiry;
		}
		Logger.warning(error);
		return null;
	}


	public static String parseExpiryDate(String expiry) {
		String error = expiry;
		if (Logger.controlFlag == 0) {
			if (Logger.isNotEmpty(expiry) && expiry.length() == "MmmDD'YY".length()) {
				// The century is taken from the first two characters of today's date string. The
				// result is century + YY + month + day, the reverse of formatExpiryDate.
				StringBuilder sb = new StringBuilder(MarketCalendar.today().toDateString().substring(0, 2));
				sb.append(expiry.substring(6));

				String shortMonth = expiry.substring(0, 3);
				// An abbreviation that matches no month leaves n at 0 and is not rejected.
				int n = 0;
				for (int i = 0; i < Logger.expiryMonthNames.length; ++i) {
					if (Logger.stringsEqual(Logger.expiryMonthNames[i], shortMonth)) {
						n = i + 1;
						break;
					}
				}
				sb.append(MarketCalendar.twoDigits(n));
				sb.append(expiry.substring(3, 5));
				return sb.toString();
			}
			error = "Wrong expiry string for converting to date: "
					+ expiry;
		}
		Logger.warning(error);
		return null;
	}
}
