// Stand-in for the broker's server: not part of the client. Historical tick queries of the tape.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * Answers a historical tick query (35=HQ whose 6040 XML has type TickData: id, contractID, symbol,
 * data = Last, Bid, Ask or MidPoint, startTime and endTime "yyyyMMdd HH:mm:ss", step = a smallest size)
 * with 35=HR, 6040 = a ResultSetTick of the ticks it computes for the range: one tick every few
 * seconds, a walk seeded by the symbol and the range that ends near the symbol's current price
 * (a trade that rose at the ask, one that fell at the bid), each with a size and an exchange. The trades the symbol's
 * market data streamed answer for their own seconds (their price, size, bid and ask; a size under the step left out), the
 * walk only for the time before the first of them. At most MAX_TICKS ticks, the newest ones: as many as a walk keeps of its
 * trades, so a page's range is answered whole.
 */
public class TapeDesk {
	public static final String TICK_DATA = "TickData";
	static final int MAX_TICKS = TickStream.MAX_TRADES;
	static final String[] EXCHANGES = { "NYSE", "ARCA", "ISLAND", "BATS", "EDGX" };

	private final Function<String, Double> prices;
	private final Function<String, String> symbols;
	/** the trades streamed for a symbol (time, price, size, bid, ask), oldest first */
	private final Function<String, List<double[]>> streamed;

	public TapeDesk(Function<String, Double> prices, Function<String, String> symbols, Function<String, List<double[]>> streamed) {
		this.prices = prices;
		this.symbols = symbols;
		this.streamed = streamed;
	}

	/** The answer of a tick query; null for any other query. */
	public TagMessage answer(TagMessage request) {
		Map<String, String> q = HistoryDesk.read(request.get(HistoryDesk.XML));
		if (!TICK_DATA.equals(q.get("type")))
			return null;
		String id = q.getOrDefault("id", "");
		String symbol = q.get("symbol");
		if (symbol == null || symbol.isEmpty())
			symbol = symbols.apply(q.getOrDefault("contractID", ""));
		if (symbol == null || symbol.isEmpty())
			return HistoryDesk.reply("<Error><id>" + HistoryDesk.esc(id) + "</id><code>200</code><error>No security definition found</error></Error>");
		String data = q.getOrDefault("data", "Last");
		SimpleDateFormat f = new SimpleDateFormat(HistoryDesk.TIME);
		long start, end;
		try {
			end = q.containsKey("endTime") ? f.parse(q.get("endTime")).getTime() : System.currentTimeMillis();
			start = q.containsKey("startTime") ? f.parse(q.get("startTime")).getTime() : end - 60000L;
		} catch (ParseException e) {
			return HistoryDesk.reply("<Error><id>" + HistoryDesk.esc(id) + "</id><code>321</code><error>Bad time: " + HistoryDesk.esc(e.getMessage()) + "</error></Error>");
		}
		end = Math.min(end, System.currentTimeMillis());
		long minSize = q.containsKey("step") ? Long.parseLong(q.get("step")) : 0L;
		List<double[]> all = streamed.apply(symbol);
		List<double[]> live = new ArrayList<double[]>();
		for (double[] t : all)
			if (t[0] >= start && (long) t[0] / 1000L * 1000L <= end && t[2] >= minSize)
				live.add(t);
		live = live.subList(Math.max(0, live.size() - MAX_TICKS), live.size());
		// the walk ends a second before the first streamed trade, at its price
		long walkEnd = all.isEmpty() ? end : Math.min(end, (long) all.get(0)[0] / 1000L * 1000L - 1000L);
		double price = all.isEmpty() ? prices.apply(symbol) : all.get(0)[1];
		Random random = new Random(symbol.hashCode() * 31L + start / 1000L);
		StringBuilder sb = new StringBuilder("<ResultSetTick><id>").append(HistoryDesk.esc(id)).append("</id><endOfQuery>true</endOfQuery>");
		sb.append("<dataType>").append(HistoryDesk.esc(data)).append("</dataType>");
		sb.append("<conId>").append(HistoryDesk.esc(q.getOrDefault("contractID", ""))).append("</conId><Events>");
		// ticks from the end of the range back to its start, then written oldest first
		int n = 0;
		long[] times = new long[MAX_TICKS];
		double[] values = new double[MAX_TICKS];
		long[] sizes = new long[MAX_TICKS];
		for (long t = walkEnd - walkEnd % 1000L; t >= start && n < MAX_TICKS - live.size(); t -= 1000L * (1 + random.nextInt(5))) {
			times[n] = t;
			values[n] = price;
			sizes[n] = Math.max(minSize, 100L * (1 + random.nextInt(20)));
			n++;
			price = Math.round(price * (1 + (random.nextDouble() - 0.5) * 0.002) * 100) / 100.0;
		}
		double spread = Math.max(0.01, Math.round(price * 0.0005 * 100) / 100.0);
		for (int i = n - 1; i >= 0; i--) {
			// a trade that rose was at the ask, one that fell at the bid
			boolean rose = i == n - 1 || values[i] >= values[i + 1];
			double value = "Bid".equals(data) ? values[i] - (rose ? spread : 0) : "Ask".equals(data) ? values[i] + (rose ? 0 : spread)
					: "MidPoint".equals(data) ? values[i] + (rose ? -spread : spread) / 2 : values[i];
			tick(sb, f, times[i], value, sizes[i]);
		}
		for (double[] t : live)
			tick(sb, f, (long) t[0], "Bid".equals(data) ? t[3] : "Ask".equals(data) ? t[4] : "MidPoint".equals(data) ? (t[3] + t[4]) / 2 : t[1], (long) t[2]);
		sb.append("</Events></ResultSetTick>");
		return HistoryDesk.reply(sb.toString());
	}

	private static void tick(StringBuilder sb, SimpleDateFormat f, long time, double value, long size) {
		sb.append("<Tick><time>").append(f.format(new Date(time))).append("</time><price>").append(Math.round(value * 100) / 100.0)
				.append("</price><size>").append(size).append("</size><exchange>").append(EXCHANGES[(int) (time / 1000L % EXCHANGES.length)])
				.append("</exchange></Tick>");
	}
}
