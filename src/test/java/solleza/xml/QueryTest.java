package solleza.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jutils.MarketCalendar;

import org.junit.jupiter.api.Test;

import rallero.HmdsRequestType;
import solleza.settings.TimePeriod;

class QueryTest {

  @Test
  void secondsLengthTurnsIntoWholeDays() {
    Query query = new Query();
    query.setTimeLength("3600 S");
    query.setStartTime("20240105 09:30:00");
    assertTrue(query.isLengthAdjustable());
    query.normalizeDates();
    assertEquals("1 d", query.getLength());
    assertNull(query.getStartTime());
    assertEquals("86400", query.getApproxStep());
    assertTrue(query.isWholeDays());
  }

  @Test
  void endDateOfTodayMovesToTomorrowAndLengthGrows() {
    Query query = new Query();
    query.setTimeLength("2 d");
    query.setEndTime(new MarketCalendar().toDateString() + " 10:00:00");
    query.normalizeDates();
    assertEquals("3 d", query.getLength());
    assertNull(query.getEndTime());
  }

  @Test
  void unknownLengthUnitIsNotAdjustable() {
    Query query = new Query();
    query.setTimeLength("2 fortnights");
    assertFalse(query.isLengthAdjustable());
  }

  @Test
  void periodSetsLengthAndSeriesSetsId() {
    Query query = new Query();
    TimePeriod.parse("5 D").applyTo(0L, query);
    assertEquals("5 d", query.getLength());
    query.setSeries("H1|ABC@XYZ Histogram|0");
    assertEquals("H1", query.getContractKey().getName());
    CancelQuery cancel = query.createCancelQuery();
    assertEquals("H1|ABC@XYZ Histogram|0", cancel.getIdValue());
    assertEquals(HmdsRequestType.CHART_CANCEL, cancel.getRequestType());
  }
}
