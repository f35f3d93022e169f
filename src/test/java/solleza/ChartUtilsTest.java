package solleza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import solleza.xml.Close;
import solleza.xml.Open;

class ChartUtilsTest {

    static Open open(String time, String refDate) {
        Open o = new Open();
        o.setTime(time);
        o.setRefDate(refDate);
        return o;
    }

    @Test
    void stampsPeriodsAndDuplicateOpens() {
        assertEquals(0L, ChartUtils.parseTimeStamp("2026121"));
        assertEquals(86400000L + 9 * 3600000L + 30 * 60000L,
                ChartUtils.parseTimeStamp("19700102-09:30:00"));
        assertEquals(86400000L, ChartUtils.parseTimeStamp("19700102"));

        assertTrue(ChartUtils.isDailyPeriod("86400"));
        assertTrue(ChartUtils.isDailyPeriod("1d"));
        assertFalse(ChartUtils.isDailyPeriod("300"));
        assertFalse(ChartUtils.isDailyPeriod(""));
        assertTrue(ChartUtils.isDefaultPeriod("5"));
        assertTrue(ChartUtils.isDefaultPeriod("300"));

        // of two opens of one session the earlier stays, the later goes
        Open late = open("20261211 09:31:00", "20261211");
        Close close = new Close();
        close.setTime("20261211 16:00:00");
        Open early = open("20261211 09:30:00", "20261211");
        List kept = ChartUtils.dedupeOpenEvents(List.of(early, close, late));
        assertEquals(2, kept.size());
        assertTrue(kept.get(0) == early);
        assertTrue(kept.get(1) == close);
    }
}
