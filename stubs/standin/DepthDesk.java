// Stand-in for the broker's server: not part of the client. Market depth of a contract.
package standin;

import java.nio.charset.StandardCharsets;

/**
 * Answers a depth request (35=DD: 262 request id, 55 symbol or 6008 conid, 38 size guideline,
 * 264 levels a side) with 35=DE: 262, 146 = number of lines, 95 = payload length, lines
 * "B|A;position;price;size". The levels lie a cent apart around the symbol's current price; the
 * sizes are whole multiples of the guideline that grow away from the top. No levels (264 below 1)
 * or no price gives 146=0.
 */
public class DepthDesk {
	public static final String REQUEST = "DD";
	public static final String ANSWER = "DE";

	private final TickStream ticks;

	public DepthDesk(TickStream ticks) {
		this.ticks = ticks;
	}

	public TagMessage answer(TagMessage msg) {
		int levels = parseInt(msg.get("264"));
		double size = parseDouble(msg.get("38"));
		double last = ticks.currentPrice(TickStream.keyOf(msg));
		if (!(size > 0))
			size = 100;
		StringBuilder lines = new StringBuilder();
		int count = 0;
		for (int i = 0; i < levels && last > 0; i++) {
			double bid = round(last - 0.01 * (i + 1));
			double ask = round(last + 0.01 * (i + 1));
			if (bid > 0) {
				lines.append("B;").append(i).append(';').append(bid).append(';').append(size * (i + 1)).append('\n');
				count++;
			}
			lines.append("A;").append(i).append(';').append(ask).append(';').append(size * (i + 2)).append('\n');
			count++;
		}
		byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
		return new TagMessage(ANSWER).set("262", msg.get("262")).set("146", count).set("95", payload.length).setPayload(payload);
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	private static int parseInt(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double parseDouble(String s) {
		try {
			return s == null ? 0 : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
