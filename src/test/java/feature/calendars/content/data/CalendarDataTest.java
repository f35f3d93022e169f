package feature.calendars.content.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.StringReader;
import java.util.Locale;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.jupiter.api.Test;

/** Calendar feed XML read into events and indicators, with the period label rules. */
class CalendarDataTest {

    private static Element parse(String xml) throws Exception {
        return new SAXBuilder().build(new StringReader(xml)).getRootElement();
    }

    @Test
    void periodLabelsFollowTheFirstRuleThatReadsThem() {
        Locale saved = Locale.getDefault();
        try {
            // the rules' display formats are made on first use in the default locale
            Locale.setDefault(Locale.US);
            assertEquals("Q3 2024 ", Indicator.formatLabel("3Q 2024", true));
            assertEquals("Q3 ", Indicator.formatLabel("Q3 2024", false));
            assertEquals("MAR 5 ", Indicator.formatLabel("w/o Mar. 05, 2024", true));
            assertEquals("3/5 ", Indicator.formatLabel("Mar. 05, 2024", false));
            // a month with no short format shows the month for the end label too
            assertEquals("MAR ", Indicator.formatLabel("Mar. 2024", false));
            // a prefix before the date is kept
            assertEquals("Final MAR 5 ", Indicator.formatLabel("Final Mar. 05, 2024", true));
            assertNull(Indicator.formatLabel("sometime soon", true));
            assertEquals("", Indicator.formatLabel("", true));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    void anEarningsEventKeepsItsCallAndTheTouchpointsOfNestedEvents() throws Exception {
        CalendarEvent event = CalendarEvent.fromXml(parse("<EVENT Id=\"77\" TypeId=\"2\">"
                + "<STARTDATE>2024-04-23</STARTDATE><NAME>IBM  Q1 Earnings</NAME><FISCALYEAR>2024</FISCALYEAR>"
                + "<QUARTER>q1</QUARTER><TOUCHPOINT><TYPE>Web</TYPE><VALUE>http://localhost/ir</VALUE></TOUCHPOINT>"
                + "<EVENT TypeId=\"3\"><STARTDATE>2024-04-23T17:00</STARTDATE><NAME>Earnings call</NAME>"
                + "<TOUCHPOINT><TYPE>Phone</TYPE><VALUE>555-0100</VALUE></TOUCHPOINT></EVENT>"
                + "<EVENT TypeId=\"7\"><NAME>Meeting</NAME></EVENT></EVENT>"));
        assertEquals(77, event.getId());
        assertSame(EventType.earnings, event.getType());
        assertEquals("IBM Q1 Earnings", event.getName());
        assertEquals(2024, event.getFiscalYear());
        assertSame(Quarter.q1, event.getQuarter());
        assertEquals(2, event.getTouchpoints().size());
        assertEquals("555-0100", event.getTouchpoints().get(1).getValue());
        assertEquals("Earnings call", event.getCallName());
        assertEquals(true, event.getCallDate().hasTime());
        assertEquals(false, event.getStartDate().hasTime());

        // a bad id stays 0, an unknown type null, an unreadable date no date
        CalendarEvent bad = CalendarEvent.fromXml(parse("<EVENT Id=\"x\" TypeId=\"99\"><STARTDATE>soon</STARTDATE></EVENT>"));
        assertEquals(0, bad.getId());
        assertNull(bad.getType());
        assertNull(bad.getStartDate());
    }

    @Test
    void indicatorValuesTheFeedLeavesOutStayAbsent() throws Exception {
        Indicator indicator = Indicator.fromXml(parse("<INDICATOR><INDICATORNAME>CPI</INDICATORNAME>"
                + "<ACTUALVALUE>3.1</ACTUALVALUE><PRIORVALUE>n/a</PRIORVALUE></INDICATOR>"));
        assertEquals("CPI", indicator.getName());
        assertEquals(3.1, indicator.getActualValue());
        assertEquals(Double.MAX_VALUE, indicator.getPriorValue());
        assertEquals(Double.MAX_VALUE, indicator.getExpectedValue());

        Guidance guidance = GuidanceList.fromXml(parse("<LIST><GUIDANCE><TYPE>eps</TYPE><VALUEUNITCURRENCY><LOW>1.5</LOW>"
                + "<HIGH>1.7</HIGH><CURRENCY>USD</CURRENCY></VALUEUNITCURRENCY><PERIOD><TYPE>Year</TYPE>"
                + "<FISCALYEAR>2025</FISCALYEAR></PERIOD></GUIDANCE></LIST>")).get(0);
        assertSame(MetricType.eps, guidance.getType());
        assertEquals(1.7, guidance.getValue().getHigh());
        assertEquals(Double.MAX_VALUE, guidance.getValue().getValue());
        assertSame(PeriodType.year, guidance.getPeriod().getType());
        assertEquals(2025, guidance.getPeriod().getFiscalYear());
    }
}
