package feature.liquidhours;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import jutils.MarketCalendar;

/** A contract's weekly hours and date overrides merged into one trading session a day. */
class TradingHoursTest {
    private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");

    /** 20000102 stands for Sunday, 20000103 for Monday, ... 20000108 for Saturday. */
    private static TradingHours weekly(String evening) {
        TradingHours hours = new TradingHours();
        hours.setTimeZone("America/New_York");
        for (int code = 20000102; code <= 20000108; code++) {
            hours.addEntry("0930-1600", "0930-1600", code, false);
            if (evening != null) {
                hours.addEntry(evening, evening, code, true);
            }
        }
        return hours;
    }

    private static long at(int dayOffset, int hour, int minute) {
        MarketCalendar day = MarketCalendar.today(NEW_YORK);
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        return day.getTimeInMillis();
    }

    private static TradingSession session(TradingSession[] sessions, int dayOffset) {
        for (TradingSession s : sessions) {
            if (s.getDayOffset() == dayOffset) {
                return s;
            }
        }
        throw new AssertionError("no session " + dayOffset);
    }

    private static int yyyymmdd(int dayOffset) {
        MarketCalendar day = MarketCalendar.today(NEW_YORK);
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    void eachDaysSessionIsItsRegularHoursPlusTheEveningStartOfTheDayBefore() {
        TradingSession[] sessions = weekly("1800-2300").buildSessions();
        // one session a day from six days back to 34 days ahead
        assertEquals(41, sessions.length);
        TradingSession tomorrow = session(sessions, 1);
        assertEquals(2, tomorrow.getPeriods().size());
        assertTrue(tomorrow.isTrading(at(1, 10, 0)));
        assertTrue(tomorrow.isTrading(at(0, 19, 0)));
        assertFalse(tomorrow.isTrading(at(1, 17, 0)));
        assertFalse(tomorrow.isTrading(at(1, 19, 0)));

        TradingSession plain = session(weekly(null).buildSessions(), 2);
        assertEquals(1, plain.getPeriods().size());
        assertTrue(plain.isTrading(at(2, 15, 59)));
        assertFalse(plain.isTrading(at(2, 16, 0)));
    }

    @Test
    void aClosedDateOverridesItsWeekdayAndKeepsOnlyTheEveningBefore() {
        TradingHours hours = weekly("1800-2300");
        assertTrue(hours.addEntry("CLOSED", "CLOSED", yyyymmdd(3), false));
        // a date the buckets do not cover changes nothing
        assertFalse(hours.addEntry("CLOSED", "CLOSED", yyyymmdd(60), false));
        // entries without liquid hours are left out
        assertFalse(hours.addEntry("0930-1300", "", yyyymmdd(4), false));

        TradingSession[] sessions = hours.buildSessions();
        TradingSession holiday = session(sessions, 3);
        assertFalse(holiday.isTrading(at(3, 10, 0)));
        assertTrue(holiday.isTrading(at(2, 19, 0)));
        assertTrue(session(sessions, 4).isTrading(at(4, 10, 0)));
        assertTrue(session(sessions, 5).isTrading(at(5, 10, 0)));
    }

    @Test
    void anUnknownZoneFallsBackToEasternTime() {
        TradingHours hours = new TradingHours();
        hours.setTimeZone("Nowhere/Else");
        assertEquals(TradingHours.ESTZone, hours.getTimeZone());
        hours.setTimeZone("");
        assertEquals(TradingHours.ESTZone, hours.getTimeZone());
    }
}
