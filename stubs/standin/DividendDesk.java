// Stand-in for the broker's server: not part of the client. Dividend history and target prices.
package standin;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Answers a dividends request (35=DH: 262 request id, 55 symbol or 6008 conid, 6950 kind) with
 * 35=DI (262). Kind 1, the history: 146 lines "announced;ex;record;pay;type;amount" (yyyyMMdd),
 * the last eight quarterly cash dividends, ex on the 15th of the quarter's middle month, announced
 * 30 days before, recorded the day after, paid two weeks after; the amount is fixed per symbol.
 * Kind 2, the target price: 44 the symbol's current price moved by -5% to +15% (fixed per symbol),
 * 15 USD. A symbol with no price gets 58.
 */
public class DividendDesk {
	public static final String REQUEST = "DH";
	public static final String ANSWER = "DI";
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

	private final TickStream ticks;

	public DividendDesk(TickStream ticks) {
		this.ticks = ticks;
	}

	public TagMessage answer(TagMessage msg) {
		String key = TickStream.keyOf(msg);
		double price = ticks.currentPrice(key);
		TagMessage answer = new TagMessage(ANSWER).set("262", msg.get("262"));
		if (!(price > 0))
			return answer.set("58", "No dividend data for " + key);
		int seed = Math.abs(key.hashCode());
		if ("2".equals(msg.get("6950")))
			return answer.set("44", round(price * (1 + ((seed % 21) - 5) / 100.0))).set("15", "USD");
		double amount = round(0.10 + (seed % 40) / 100.0);
		LocalDate today = LocalDate.now();
		LocalDate ex = today.withDayOfMonth(15);
		while (ex.isAfter(today) || ex.getMonthValue() % 3 != 2)
			ex = ex.minusMonths(1);
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < 8; i++, ex = ex.minusMonths(3))
			lines.append(DAY.format(ex.minusDays(30))).append(';').append(DAY.format(ex)).append(';').append(DAY.format(ex.plusDays(1)))
				.append(';').append(DAY.format(ex.plusDays(14))).append(";Cash;").append(amount).append('\n');
		byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
		return answer.set("146", 8).set("95", payload.length).setPayload(payload);
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}
}
