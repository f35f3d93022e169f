/*
 * Turns a semicolon-separated record of TYPE=value pairs into up to seven timestamps, plus a
 * segment key and label. Each timestamp is kept with the zone id in effect when it was read and
 * with a TimeType. parse reads the pairs in order: a TZ pair sets the zone for the pairs that
 * follow, ND fills the first slot, and NE, NA, NV, PE, PA and PV fill the second to seventh. The
 * static formatters set the zone of shared SimpleDateFormat instances on every call before using
 * them.
 */
package jclient;

import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.TimeZone;

import jclient.CompanyCalendarData.TimeType;
import trader.common.tag.DateTimeTags;

public class TradingHoursRecord {

    /**
     * A null or empty string gives a record whose times are all 0 and whose zones, types, key and
     * label are all null. Example, with d an eight-digit yyyyMMdd day:
     * TZ=Europe/London;ND=d-08:00;NE=d-16:30 reads both times as London wall-clock times and fills
     * slots one and two. Because ND came first, NE sets the key to the key-pair text and the label
     * to LABEL_ONE's text.
     */
    public static TradingHoursRecord parse(String record) {
        boolean halted = ClientApplication.halted;
        TradingHoursRecord t = new TradingHoursRecord();
        if (!halted) {
            if (record == null || record.length() == 0)
                return t;
        }
        // String.split drops trailing empty pieces, so a final ';' does no harm. An empty piece in
        // the middle throws in the tokenizer below and is only logged.
        String tokens[] = record.split(";");
        String zone = DEFAULT_ZONE;
        // ND sets this flag and the next slot pair clears it, so only the first slot pair after an
        // ND picks the segment key and label. Slot pairs that come before any ND never set them,
        // and a later ND sets the flag again.
        boolean firstDefined = false;
        for (int index = 0; index < tokens.length; index++) {
            String token = tokens[index];
            try {
                // A piece without '=' or with nothing after it makes nextToken throw
                // NoSuchElementException, which is caught below. Text after a second '=' is
                // ignored, and pairs with an unknown type are skipped without logging.
                StringTokenizer st = new StringTokenizer(token, "=");
                String type = st.nextToken();
                String time = st.nextToken();
                if (!halted) {
                    if ("TZ".equals(type)) {
                        zone = time;
                    } else if ("ND".equals(type)) {
                        t.firstTime = parseTime(time, zone);
                        // The stored zone is the TZ in effect, even for a date~time value, which
                        // parseTime reads in the default zone.
                        t.firstZone = zone;
                        t.firstType = parseType(time);
                        firstDefined = true;
                    } else if ("NE".equals(type)) {
                        t.secondTime = parseTime(time, zone);
                        t.secondZone = zone;
                        t.secondType = parseType(time);
                        if (firstDefined) {
                            // NE and PE set the key-pair key and the LABEL_ONE label. NA and PA
                            // use KEY_ONE text for both key and label, and NV and PV use KEY_TWO
                            // and LABEL_TWO.
                            t.segmentKey = defaultKeyPair();
                            t.segmentLabel = defaultLabelOne();
                            firstDefined = false;
                        }
                    } else if ("NA".equals(type)) {
                        t.thirdTime = parseTime(time, zone);
                        t.thirdZone = zone;
                        t.thirdType = parseType(time);
                        if (firstDefined) {
                            t.segmentKey = defaultKeyOne();
                            t.segmentLabel = defaultKeyThree();
                            firstDefined = false;
                        }
                    } else if ("NV".equals(type)) {
                        t.fourthTime = parseTime(time, zone);
                        t.fourthZone = zone;
                        t.fourthType = parseType(time);
                        if (firstDefined) {
                            t.segmentKey = defaultKeyTwo();
                            t.segmentLabel = defaultLabelTwo();
                            firstDefined = false;
                        }
                    } else if ("PE".equals(type)) {
                        t.fifthTime = parseTime(time, zone);
                        t.fifthZone = zone;
                        t.fifthType = parseType(time);
                        if (firstDefined) {
                            t.segmentKey = defaultKeyPair();
                            t.segmentLabel = defaultLabelOne();
                            firstDefined = false;
                        }
                    } else if ("PA".equals(type)) {
                        t.sixthTime = parseTime(time, zone);
                        t.sixthZone = zone;
                        t.sixthType = parseType(time);
                        if (firstDefined) {
                            t.segmentKey = defaultKeyOne();
                            t.segmentLabel = defaultKeyThree();
                            firstDefined = false;
                        }
                    } else if ("PV".equals(type)) {
                        t.seventhTime = parseTime(time, zone);
                        t.seventhZone = zone;
                        t.seventhType = parseType(time);
                        if (firstDefined) {
                            t.segmentKey = defaultKeyTwo();
                            t.segmentLabel = defaultLabelTwo();
                            firstDefined = false;
                        }
                    }
                }
            } catch (Exception e) {
                // The whole record is logged, not the failing piece. Slots set by earlier pieces
                // keep their values, and parsing continues with the next piece.
                jutils.Logger.error((new StringBuilder()).append("Invalid record format=").append(record).toString());
            }
            if (halted)
                break;
        }
        return t;
    }

    /**
     * Takes the value text before any '~', splits it on '-', and compares the second piece with
     * the names BM, DM and AM. No second piece, or any other text, gives HH. Example: d-BM~09:30
     * gives BM, while d-09:30 gives HH because its second piece is 09:30.
     */
    private static TimeType parseType(String time) {
        boolean halted = ClientApplication.halted;
        TimeType type = TimeType.HH;
        String times = new StringTokenizer(time, "~").nextToken();
        StringTokenizer tst = new StringTokenizer(times, "-");
        tst.nextToken();
        if (!halted && !tst.hasMoreTokens())
            return type;
        String suffix = tst.nextToken();
        boolean equals = TimeType.BM.name().equals(suffix);
        if (!halted) {
            if (equals)
                return TimeType.BM;
            if (TimeType.DM.name().equals(suffix))
                return TimeType.DM;
            equals = TimeType.AM.name().equals(suffix);
        }
        if (equals)
            type = TimeType.AM;
        return type;
    }

    /**
     * Without '~', the value is parsed as yyyyMMdd-HH:mm in the given zone, and
     * SimpleDateFormat.parse ignores any text after the minutes. With '~', the date before the
     * first '-' is joined to the time after the '~', so d-BM~09:30 becomes d-09:30. Anything after
     * a second '~' is ignored.
     */
    private static long parseTime(String time, String zone) {
        // Long.MAX_VALUE comes back, after logging, when the value cannot be parsed.
        long result = 0x7fffffffffffffffL;
        try {
            StringTokenizer tokenizer = new StringTokenizer(time, "~");
            String dateTime = tokenizer.nextToken();
            if (ClientApplication.halted || tokenizer.hasMoreTokens()) {
                String tm = tokenizer.nextToken();
                dateTime = parseDatePart(dateTime) + "-" + tm;
                // a date~time value is always read in the default zone
                zone = DEFAULT_ZONE;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_PATTERN);
            sdf.setTimeZone(TimeZone.getTimeZone(zone));
            result = sdf.parse(dateTime).getTime();
        } catch (Exception e) {
            jutils.Logger.error((new StringBuilder()).append("Invalid datetime format=").append(time).toString());
        }
        return result;
    }

    /**
     * Returns the text before the first '-'. A date made only of '-' characters has none, so an
     * empty string is returned after logging, and the joined value then fails to parse.
     */
    private static String parseDatePart(String date) {
        String datePart = "";
        try {
            datePart = new StringTokenizer(date, "-").nextToken();
        } catch (Exception e) {
            jutils.Logger.error((new StringBuilder()).append("Invalid date format=").append(date).toString());
        }
        return datePart;
    }

    /**
     * Times are epoch milliseconds: 0 for a slot never seen, Long.MAX_VALUE for a slot whose value
     * failed to parse.
     */
    public long getFirstTime() {
        return firstTime;
    }

    public TimeType getFirstType() {
        return firstType;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public TimeType getSecondType() {
        return secondType;
    }

    public long getThirdTime() {
        return thirdTime;
    }

    public TimeType getThirdType() {
        return thirdType;
    }

    public long getFourthTime() {
        return fourthTime;
    }

    public TimeType getFourthType() {
        return fourthType;
    }

    public long getFifthTime() {
        return fifthTime;
    }

    public TimeType getFifthType() {
        return fifthType;
    }

    public long getSixthTime() {
        return sixthTime;
    }

    public TimeType getSixthType() {
        return sixthType;
    }

    public long getSeventhTime() {
        return seventhTime;
    }

    public TimeType getSeventhType() {
        return seventhType;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public String getSegmentLabel() {
        return segmentLabel;
    }

    /**
     * Returns null when type is null. Otherwise it joins three parts. First comes TODAY's tag text
     * if the MarketCalendar reports today, else MM/dd/yyyy in tz. Next comes a space and either
     * hh:mm aaa for HH or the type's displayText, left out when that text equals MIDNIGHT_TEXT.
     * Last comes a space and a zone label, added only when tz differs from the JVM default zone.
     * In an English locale, an HH time of 09:30 on another day gives the date followed by " 09:30
     * AM".
     */
    public static String formatDateTime(long time, String tz, TimeType type) {
        boolean halted = ClientApplication.halted;
        if (type != null) {
            TimeZone timezone = TimeZone.getTimeZone(tz);
            // These shared formats keep tz until the next formatting call; formatShortDate sets
            // them back to the default zone.
            dateFormat.setTimeZone(timezone);
            timeFormat.setTimeZone(timezone);
            jutils.MarketCalendar cal = new jutils.MarketCalendar(time);
            String date_str = cal.isToday() ? DateTimeTags.TODAY.text() : dateFormat.format(cal.getTime());
            String time_str;
            if (!halted && type == TimeType.HH)
                time_str = timeFormat.format(cal.getTime());
            else
                time_str = type.displayText();
            String s = MIDNIGHT_TEXT;
            if (!halted)
                s = s.equals(time_str) ? "" : (new StringBuilder()).append(" ").append(time_str).toString();
            return (new StringBuilder()).append(date_str).append(s)
                    .append(!obtator.jutils.TimeZoneUtils.isSameZone(timezone, TimeZone.getDefault())
                            ? (new StringBuilder()).append(" ").append(obtator.jutils.TimeZoneUtils.zoneLabel(timezone, cal.getTime(), 0)).toString()
                            : "")
                    .toString();
        }
        return null;
    }

    /**
     * Returns null for a null type; otherwise everything is shown in the JVM default zone. The
     * date is empty for today, MM/dd when field 1 (the year in Calendar numbering) matches the
     * current calendar, and MM/dd/yyyy otherwise. HH uses hh:mm aaa, or hh aaa when field 12 (the
     * minute) is 0; other types use displayShortText. In an English locale, today at 09:00 gives "
     * 9 AM" with a leading space.
     */
    public static String formatShortDate(long time, TimeType type) {
        boolean halted = ClientApplication.halted;
        if (type != null) {
            TimeZone defaultZone = TimeZone.getDefault();
            shortDateFormat.setTimeZone(defaultZone);
            dateFormat.setTimeZone(defaultZone);
            timeFormat.setTimeZone(defaultZone);
            hourFormat.setTimeZone(defaultZone);
            jutils.MarketCalendar nowcal = new jutils.MarketCalendar();
            jutils.MarketCalendar timecal = new jutils.MarketCalendar(time);
            int today = timecal.isToday() ? 1 : 0;
            String date_str;
            if (!halted && today != 0) {
                date_str = "";
            } else {
                int yr_n = halted ? today : timecal.get(1);
                date_str = yr_n == nowcal.get(1) ? shortDateFormat.format(timecal.getTime()) : dateFormat.format(timecal.getTime());
            }
            String time_str;
            if (!halted && type == TimeType.HH)
                time_str = timecal.get(12) > 0 ? timeFormat.format(timecal.getTime()) : hourFormat.format(timecal.getTime());
            else
                time_str = type.displayShortText();
            // drop a leading zero from the hour
            if (halted) {
                if (time_str.length() == 48)
                    time_str = time_str.substring(1);
            } else if (time_str != null && time_str.length() > 0 && time_str.charAt(0) == '0') {
                time_str = time_str.substring(1);
            }
            String s = MIDNIGHT_TEXT;
            if (!halted)
                s = s.equals(time_str) ? "" : (new StringBuilder()).append(" ").append(time_str).toString();
            return (new StringBuilder()).append(date_str).append(s).toString();
        }
        return null;
    }

    /**
     * Each slot has two formatters. The zoned form uses the zone the slot was read in, and the
     * short form uses the default zone. Both return null while the slot's type is null.
     */
    public String formatFirstWithZone() {
        return formatDateTime(firstTime, firstZone, firstType);
    }

    public String formatFirst() {
        return formatShortDate(firstTime, firstType);
    }

    public String formatSecondWithZone() {
        return formatDateTime(secondTime, secondZone, secondType);
    }

    public String formatSecond() {
        return formatShortDate(secondTime, secondType);
    }

    public String formatThirdWithZone() {
        return formatDateTime(thirdTime, thirdZone, thirdType);
    }

    public String formatThird() {
        return formatShortDate(thirdTime, thirdType);
    }

    public String formatFourthWithZone() {
        return formatDateTime(fourthTime, fourthZone, fourthType);
    }

    public String formatFourth() {
        return formatShortDate(fourthTime, fourthType);
    }

    public String formatFifthWithZone() {
        return formatDateTime(fifthTime, fifthZone, fifthType);
    }

    public String formatFifth() {
        return formatShortDate(fifthTime, fifthType);
    }

    public String formatSixthWithZone() {
        return formatDateTime(sixthTime, sixthZone, sixthType);
    }

    public String formatSixth() {
        return formatShortDate(sixthTime, sixthType);
    }

    public String formatSeventhWithZone() {
        return formatDateTime(seventhTime, seventhZone, seventhType);
    }

    public String formatSeventh() {
        return formatShortDate(seventhTime, seventhType);
    }

    /**
     * Key for NE and PE: the two key-pair tag texts joined by '/'.
     */
    private static String defaultKeyPair() {
        return DateTimeTags.KEY_PAIR_FIRST.text() + "/" + DateTimeTags.KEY_PAIR_SECOND.text();
    }

    private static String defaultKeyOne() {
        return DateTimeTags.KEY_ONE.text();
    }

    private static String defaultKeyTwo() {
        return DateTimeTags.KEY_TWO.text();
    }

    /**
     * Returns the same KEY_ONE text as defaultKeyOne; NA and PA use it as their label.
     */
    private static String defaultKeyThree() {
        return DateTimeTags.KEY_ONE.text();
    }

    private static String defaultLabelTwo() {
        return DateTimeTags.LABEL_TWO.text();
    }

    private static String defaultLabelOne() {
        return DateTimeTags.LABEL_ONE.text();
    }

    private String segmentKey;
    private String segmentLabel;
    private long firstTime;
    private String firstZone;
    private TimeType firstType;
    private long secondTime;
    private String secondZone;
    private TimeType secondType;
    private long thirdTime;
    private String thirdZone;
    private TimeType thirdType;
    private long fourthTime;
    private String fourthZone;
    private TimeType fourthType;
    private long fifthTime;
    private String fifthZone;
    private TimeType fifthType;
    private long sixthTime;
    private String sixthZone;
    private TimeType sixthType;
    private long seventhTime;
    private String seventhZone;
    private TimeType seventhType;
    /**
     * Zone used for pairs that come before any TZ pair.
     */
    private static final String DEFAULT_ZONE = "America/New_York";
    private static final String DATETIME_PATTERN = "yyyyMMdd-HH:mm";
    /**
     * These formats are shared by every call, and each formatter sets their zone before using
     * them. Their AM/PM text follows the default locale.
     */
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat("hh aaa");
    private static final String MIDNIGHT_TEXT = "12:00 AM";

}
