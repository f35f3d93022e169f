// Stand-in for the broker's server: not part of the client. Price histogram queries.
package standin;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Answers a price histogram query (35=HQ whose 6040 XML has type HistogramData: id, contractID,
 * symbol, data = Last, endTime, timeLength) with 35=HR, 6040 = a ResultSetTick whose ticks are the
 * prices traded over the period with, as size, the number of trades at each: the trades are a walk
 * seeded by the symbol and the period, one every 30 seconds of the period (at most MAX_TRADES),
 * that ends at the symbol's current price, rounded to the cent.
 */
public class HistogramDesk {
	public static final String HISTOGRAM_DATA = "HistogramData";
	static final int MAX_TRADES = 2000;
	static final long TRADE_MS = 30000L;

	private final Function<String, Double> prices;
	private final Function<String, String> symbols;

	public HistogramDesk(Function<String, Double> prices, Function<String, String> symbols) {
		this.prices = prices;
		this.symbols = symbols;
	}

	/** The answer of a histogram query; null for any other query. */
	public TagMessage answer(TagMessage request) {
		Map<String, String> q = HistoryDesk.read(request.get(HistoryDesk.XML));
		if (!HISTOGRAM_DATA.equals(q.get("type")))
			return null;
		String id = q.getOrDefault("id", "");
		String symbol = q.get("symbol");
		if (symbol == null || symbol.isEmpty())
			symbol = symbols.apply(q.getOrDefault("contractID", ""));
		if (symbol == null || symbol.isEmpty())
			return HistoryDesk.reply("<Error><id>" + HistoryDesk.esc(id) + "</id><code>200</code><error>No security definition found</error></Error>");
		long length = HistoryDesk.lengthMillis(q.get("timeLength"));
		int trades = (int) Math.max(1, Math.min(MAX_TRADES, length / TRADE_MS));
		Random random = new Random(symbol.hashCode() * 31L + length);
		Map<Long, Integer> counts = new TreeMap<Long, Integer>();
		long cents = Math.round(prices.apply(symbol) * 100);
		for (int i = 0; i < trades; i++) {
			counts.merge(cents, 1, Integer::sum);
			cents = Math.max(1, cents + random.nextInt(5) - 2);
		}
		StringBuilder sb = new StringBuilder("<ResultSetTick><id>").append(HistoryDesk.esc(id)).append("</id><endOfQuery>true</endOfQuery>");
		sb.append("<dataType>").append(HistoryDesk.esc(q.getOrDefault("data", "Last"))).append("</dataType><Events>");
		for (Map.Entry<Long, Integer> e : counts.entrySet())
			sb.append("<Tick><price>").append(e.getKey() / 100.0).append("</price><size>").append(e.getValue()).append("</size></Tick>");
		sb.append("</Events></ResultSetTick>");
		return HistoryDesk.reply(sb.toString());
	}
}
