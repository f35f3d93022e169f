// Stand-in for the broker's server: not part of the client. Economic events and earnings calendars.
package standin;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Answers a calendar request (35=CE: 262 request id, 6960 kind) with 35=CF (262, the payload XML).
 * Kind E, the economic events from 6961 to 6962 (yyyyMMdd, at most 60 days): EVENTS with an EVENT
 * (Id, TypeId 1, STARTDATE at 08:30, NAME) on each weekday, the indicator chosen by the day of the
 * year. Kind R, the earnings of the symbol (55 or 6008): EARNINGS with the last four quarters and
 * the next one (EARNINGSRECORD: FISCALYEAR, QUARTER, REPORTDATE 25 days after the quarter's end,
 * ESTIMATE from the current price, ACTUAL for reported quarters only); a symbol with no price gets 58.
 */
public class CalendarDesk {
	public static final String REQUEST = "CE";
	public static final String ANSWER = "CF";
	private static final String[] INDICATORS = { "Initial Jobless Claims", "Consumer Price Index", "Retail Sales", "ISM Manufacturing PMI",
			"Nonfarm Payrolls", "GDP Growth Rate", "Housing Starts", "Consumer Confidence", "FOMC Rate Decision", "Durable Goods Orders" };
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

	private final TickStream ticks;

	public CalendarDesk(TickStream ticks) {
		this.ticks = ticks;
	}

	public TagMessage answer(TagMessage msg) {
		TagMessage answer = new TagMessage(ANSWER).set("262", msg.get("262"));
		StringBuilder xml = new StringBuilder();
		if ("E".equals(msg.get("6960"))) {
			LocalDate day = parse(msg.get("6961"), LocalDate.now());
			LocalDate last = parse(msg.get("6962"), day.plusDays(14));
			xml.append("<EVENTS>");
			for (int n = 0; !day.isAfter(last) && n < 60; day = day.plusDays(1), n++) {
				if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY)
					continue;
				xml.append("<EVENT Id=\"").append(day.format(DAY)).append("\" TypeId=\"1\"><STARTDATE>").append(day).append("T08:30</STARTDATE><NAME>")
						.append(INDICATORS[day.getDayOfYear() % INDICATORS.length]).append("</NAME></EVENT>");
			}
			xml.append("</EVENTS>");
		} else {
			String key = TickStream.keyOf(msg);
			double price = ticks.currentPrice(key);
			if (!(price > 0))
				return answer.set("58", "No earnings for " + key);
			double eps = Math.round(price / 60 * 100) / 100.0;
			LocalDate today = LocalDate.now();
			LocalDate quarterEnd = today.withDayOfMonth(1).minusMonths((today.getMonthValue() - 1) % 3).minusDays(1);
			xml.append("<EARNINGS>");
			for (int i = 3; i >= -1; i--) {
				LocalDate end = quarterEnd.minusMonths(3L * i).withDayOfMonth(1).plusMonths(1).minusDays(1);
				LocalDate report = end.plusDays(25);
				int quarter = (end.getMonthValue() - 1) / 3 + 1;
				double estimate = Math.round(eps * (1 + 0.01 * (3 - i)) * 100) / 100.0;
				xml.append("<EARNINGSRECORD><FISCALYEAR>").append(end.getYear()).append("</FISCALYEAR><QUARTER>Q").append(quarter)
						.append("</QUARTER><REPORTDATE>").append(report).append("</REPORTDATE><ESTIMATE>").append(estimate).append("</ESTIMATE>");
				if (!report.isAfter(today))
					xml.append("<ACTUAL>").append(Math.round((estimate + 0.02 * (quarter % 2 == 0 ? 1 : -1)) * 100) / 100.0).append("</ACTUAL>");
				xml.append("</EARNINGSRECORD>");
			}
			xml.append("</EARNINGS>");
		}
		byte[] payload = xml.toString().getBytes(StandardCharsets.UTF_8);
		return answer.set("95", payload.length).setPayload(payload);
	}

	private static LocalDate parse(String day, LocalDate dflt) {
		try {
			return day == null ? dflt : LocalDate.parse(day.trim(), DAY);
		} catch (RuntimeException e) {
			return dflt;
		}
	}
}
