// Stand-in for the broker's server: not part of the client. Trading hours of contracts and exchanges.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * Answers a trading hours request (35=TH: 262 request id; 6008 conid, else 207 exchange, 6940 the
 * exchange's schedule id) with 35=TI: 262, 6941 time zone, 146 number of lines, 95 payload length,
 * lines "day;trading hours;liquid hours;evening" for each weekday (20000102 Sunday ... 20000108
 * Saturday). The schedule follows the contract's primary exchange (else its exchange), or the
 * exchange asked for: US stock and option exchanges trade 0400-2000 with liquid hours 0930-1600
 * on weekdays; CME, CBOT and GLOBEX 0830-1600 (liquid 0830-1515) plus the evening session
 * 1700-2359 of Sunday to Thursday; IDEALPRO 0000-1700 plus 1715-2359 of Sunday to Thursday. An
 * unknown contract or exchange gets 146=0 and 58 with the reason, without a time zone.
 */
public class TradingHoursDesk {
	public static final String REQUEST = "TH";
	public static final String ANSWER = "TI";

	private final Function<String, String> routeOf;

	/** routeOf: a conid's primary exchange, else its exchange; null for an unknown conid. */
	public TradingHoursDesk(Function<String, String> routeOf) {
		this.routeOf = routeOf;
	}

	public TagMessage answer(TagMessage msg) {
		TagMessage answer = new TagMessage(ANSWER).set("262", msg.get("262"));
		String conid = msg.get("6008");
		String exchange = conid != null ? routeOf.apply(conid.trim()) : msg.get("6940") != null ? msg.get("6940") : msg.get("207");
		if (exchange == null || exchange.trim().isEmpty())
			return answer.set("146", 0).set("58", "no trading hours: unknown " + (conid != null ? "contract " + conid : "exchange"));
		exchange = exchange.trim().toUpperCase();
		String zone;
		String trading;
		String liquid;
		String evening = null;
		switch (exchange) {
		case "NYSE": case "NASDAQ": case "ARCA": case "ISLAND": case "BATS": case "CBOE": case "AMEX": case "SMART":
			zone = "America/New_York";
			trading = "0400-2000";
			liquid = "0930-1600";
			break;
		case "CME": case "CBOT": case "GLOBEX":
			zone = "America/Chicago";
			trading = "0830-1600";
			liquid = "0830-1515";
			evening = "1700-2359";
			break;
		case "IDEALPRO":
			zone = "America/New_York";
			trading = "0000-1700";
			liquid = "0000-1700";
			evening = "1715-2359";
			break;
		default:
			return answer.set("146", 0).set("58", "no trading hours for " + exchange);
		}
		StringBuilder lines = new StringBuilder();
		int count = 0;
		// 20000102 is a Sunday: Monday to Friday trade, Sunday to Thursday open the next day's evening session
		for (int day = 20000102; day <= 20000108; day++) {
			boolean weekday = day >= 20000103 && day <= 20000107;
			if (weekday) {
				lines.append(day).append(';').append(trading).append(';').append(liquid).append(";false\n");
				count++;
			}
			if (evening != null && day <= 20000106) {
				lines.append(day).append(';').append(evening).append(';').append(evening).append(";true\n");
				count++;
			}
		}
		byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
		return answer.set("6941", zone).set("146", count).set("95", payload.length).setPayload(payload);
	}
}
