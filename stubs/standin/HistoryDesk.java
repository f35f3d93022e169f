// Stand-in for the broker's server: not part of the client. Historical data queries.
package standin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answers a historical data query (35=HQ, 6040 = the query's XML: id, contractID, symbol, data,
 * endTime or endDate, timeLength or dateLength, step or approxStep, delay) with 35=HR, 6040 = a
 * ResultSetBar whose bars it computes for the asked contract, range and bar size: a walk seeded by
 * the symbol that ends, at the bar of now, at the symbol's current price. A user without real-time data gets, for a
 * query not marked delay, an Error refused for permission (access denied, delayed data available).
 * A refreshing query (refresh set, not "false") stays open: its first answer is not the end of the
 * query, and every UPDATE_MS the bar in progress follows the symbol's price until a cancel (35=HC,
 * 6041 = the query id).
 */
public class HistoryDesk {
	public static final String REQUEST = "HQ";
	public static final String CANCEL = "HC";
	public static final String RESPONSE = "HR";
	public static final String XML = "6040";
	public static final String CANCEL_ID = "6041";
	static final long UPDATE_MS = 2000;
	static final int MAX_BARS = 2000;
	static final String TIME = "yyyyMMdd HH:mm:ss";

	private final Function<String, Double> prices;
	private final Function<String, Double> moves;
	private final Function<String, String> symbols;
	private final TickStream.Sink sink;
	private volatile boolean realtime = true;
	private final Map<String, ScheduledFuture<?>> streams = new ConcurrentHashMap<String, ScheduledFuture<?>>();
	private ScheduledExecutorService timer;

	public HistoryDesk(TickStream.Sink sink, Function<String, Double> prices, Function<String, Double> moves, Function<String, String> symbols) {
		this.sink = sink;
		this.moves = moves;
		this.prices = prices;
		this.symbols = symbols;
	}

	/** Answers the query; a refreshing one then streams its bar in progress. */
	public synchronized void onRequest(TagMessage request) throws java.io.IOException {
		Map<String, String> q = read(request.get(XML));
		String id = q.getOrDefault("id", "");
		stopStream(id);
		TagMessage answer = answer(request);
		sink.send(answer);
		String refresh = q.get("refresh");
		if (refresh == null || refresh.isEmpty() || "false".equalsIgnoreCase(refresh) || !answer.get(XML).startsWith("<ResultSetBar>"))
			return;
		if (timer == null) {
			timer = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "standin-history");
				t.setDaemon(true);
				return t;
			});
		}
		String symbol = q.get("symbol") != null && !q.get("symbol").isEmpty() ? q.get("symbol") : symbols.apply(q.getOrDefault("contractID", ""));
		long step = stepMillis(q.containsKey("step") ? q.get("step") : q.get("approxStep"));
		double[] bar = { prices.apply(symbol), prices.apply(symbol), prices.apply(symbol), 0 };
		// delayed data: the bar in progress of 15 minutes earlier
		long lag = "yes".equalsIgnoreCase(q.get("delay")) ? Math.max(step, 15 * 60000L) / step * step : 0L;
		long[] barTime = { (System.currentTimeMillis() - lag) / step * step };
		streams.put(id, timer.scheduleAtFixedRate(() -> {
			double price = moves.apply(symbol);
			long now = (System.currentTimeMillis() - lag) / step * step;
			if (now != barTime[0]) {
				barTime[0] = now;
				bar[0] = bar[2];
				bar[1] = Math.max(bar[0], price);
				bar[3] = Math.min(bar[0], price);
			}
			bar[1] = Math.max(bar[1], price);
			bar[3] = bar[3] == 0 ? price : Math.min(bar[3], price);
			bar[2] = price;
			String xml = "<ResultSetBar><id>" + esc(id) + "</id><endOfQuery>false</endOfQuery><Events><Bar><time>"
					+ new SimpleDateFormat(TIME).format(new Date(now)) + "</time><open>" + bar[0] + "</open><high>" + bar[1]
					+ "</high><low>" + bar[3] + "</low><close>" + bar[2] + "</close><volume>100</volume></Bar></Events></ResultSetBar>";
			try {
				sink.send(reply(xml));
			} catch (java.io.IOException e) {
				stopStream(id);
			}
		}, UPDATE_MS, UPDATE_MS, TimeUnit.MILLISECONDS));
	}

	public void onCancel(TagMessage cancel) {
		stopStream(cancel.get(CANCEL_ID));
	}

	private void stopStream(String id) {
		ScheduledFuture<?> f = id == null ? null : streams.remove(id);
		if (f != null)
			f.cancel(false);
	}

	public synchronized void stop() {
		for (ScheduledFuture<?> f : streams.values())
			f.cancel(false);
		streams.clear();
		if (timer != null)
			timer.shutdownNow();
		timer = null;
	}

	public void setRealtime(boolean realtime) {
		this.realtime = realtime;
	}

	public TagMessage answer(TagMessage request) {
		Map<String, String> q = read(request.get(XML));
		String id = q.getOrDefault("id", "");
		if (!realtime && !"yes".equalsIgnoreCase(q.get("delay")))
			return reply("<Error><id>" + esc(id) + "</id><code>354</code><error>No market data permission for "
					+ esc(q.getOrDefault("symbol", "")) + "</error><access>denied</access><delayedAvail>1</delayedAvail></Error>");
		String symbol = q.get("symbol");
		if (symbol == null || symbol.isEmpty())
			symbol = symbols.apply(q.getOrDefault("contractID", ""));
		if (symbol == null || symbol.isEmpty())
			return reply("<Error><id>" + esc(id) + "</id><code>200</code><error>No security definition found</error></Error>");
		long step = stepMillis(q.containsKey("step") ? q.get("step") : q.get("approxStep"));
		long end = endMillis(q);
		long length = lengthMillis(q.containsKey("timeLength") ? q.get("timeLength") : q.get("dateLength"));
		int count = (int) Math.max(1, Math.min(MAX_BARS, length / step));
		boolean delayed = "yes".equalsIgnoreCase(q.get("delay"));
		// the walk's bar of now ends at the current price (delayed data: 15 minutes of bars earlier); a query
		// ending before now gets the walk's bars of its own days, not the bars of the days up to now
		long last = end - end % step;
		long now = System.currentTimeMillis();
		long skip = Math.max(0, (now - now % step - last) / step);
		if (delayed)
			last -= Math.max(step, 15 * 60000L) / step * step;
		double price = prices.apply(symbol);
		Random random = new Random(symbol.hashCode() * 31L + step);
		double[][] bars = new double[count][];
		double close = price;
		for (long i = count - 1 + skip; i >= 0; i--) {
			double open = round(close * (1 + (random.nextDouble() - 0.5) * 0.01));
			double high = round(Math.max(open, close) * (1 + random.nextDouble() * 0.004));
			double low = round(Math.min(open, close) * (1 - random.nextDouble() * 0.004));
			double[] bar = { open, high, low, close, 100 * (1 + random.nextInt(500)) };
			if (i < count)
				bars[(int) i] = bar;
			close = open;
		}
		SimpleDateFormat f = new SimpleDateFormat(TIME);
		String refresh = q.get("refresh");
		boolean open = refresh != null && !refresh.isEmpty() && !"false".equalsIgnoreCase(refresh);
		StringBuilder sb = new StringBuilder("<ResultSetBar><id>").append(esc(id)).append("</id><endOfQuery>").append(!open).append("</endOfQuery>");
		sb.append("<dataType>").append(esc(q.getOrDefault("data", "Last"))).append("</dataType>");
		sb.append("<conId>").append(esc(q.getOrDefault("contractID", ""))).append("</conId>");
		sb.append("<price>").append(price).append("</price><final>true</final><Events>");
		long first = last - (count - 1) * step;
		sb.append("<Open><time>").append(f.format(new Date(first))).append("</time></Open>");
		for (int i = 0; i < count; i++) {
			double[] b = bars[i];
			sb.append("<Bar><time>").append(f.format(new Date(first + i * step))).append("</time><open>").append(b[0])
					.append("</open><high>").append(b[1]).append("</high><low>").append(b[2]).append("</low><close>")
					.append(b[3]).append("</close><volume>").append((long) b[4]).append("</volume></Bar>");
		}
		sb.append("</Events></ResultSetBar>");
		return reply(sb.toString());
	}

	static TagMessage reply(String xml) {
		return new TagMessage(RESPONSE).set(XML, xml);
	}

	static Map<String, String> read(String xml) {
		Map<String, String> fields = new HashMap<String, String>();
		if (xml == null)
			return fields;
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
			NodeList children = root.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node n = children.item(i);
				if (n instanceof Element)
					fields.put(((Element) n).getTagName(), n.getTextContent().trim());
			}
		} catch (Exception e) {
			System.out.println("bad query: " + e);
		}
		return fields;
	}

	/** A bar size: "5 mins", "1 hour", "1 day", "30 secs" or a count of seconds; 1 day when unknown. */
	static long stepMillis(String step) {
		if (step == null || step.trim().isEmpty())
			return 86400000L;
		String[] p = step.trim().split("\\s+");
		long n;
		try {
			n = Long.parseLong(p[0]);
		} catch (NumberFormatException e) {
			return 86400000L;
		}
		if (p.length == 1)
			return Math.max(1, n) * 1000L;
		String u = p[1].toLowerCase();
		long unit = u.startsWith("sec") ? 1000L : u.startsWith("min") ? 60000L : u.startsWith("hour") ? 3600000L
				: u.startsWith("week") ? 7 * 86400000L : u.startsWith("month") ? 30 * 86400000L : 86400000L;
		return Math.max(1, n) * unit;
	}

	/** A length "N S|min|h|d|W|m|y" ("m" months, "min" minutes); one day when unknown. */
	static long lengthMillis(String length) {
		if (length == null || length.trim().isEmpty())
			return 86400000L;
		String[] p = length.trim().split("\\s+");
		long n;
		try {
			n = Long.parseLong(p[0]);
		} catch (NumberFormatException e) {
			return 86400000L;
		}
		String u = p.length > 1 ? p[1] : "d";
		long unit = u.equals("S") || u.equalsIgnoreCase("s") ? 1000L : u.equals("min") ? 60000L : u.equalsIgnoreCase("h") ? 3600000L
				: u.equalsIgnoreCase("W") ? 7 * 86400000L : u.equals("m") || u.equals("M") ? 30 * 86400000L : u.equalsIgnoreCase("y") ? 365 * 86400000L : 86400000L;
		return n * unit;
	}

	static long endMillis(Map<String, String> q) {
		String t = q.containsKey("endTime") ? q.get("endTime") : q.get("endDate");
		if (t == null || t.trim().isEmpty())
			return System.currentTimeMillis();
		try {
			String s = t.trim().replace('-', ' ');
			return new SimpleDateFormat(s.length() <= 8 ? "yyyyMMdd" : TIME).parse(s).getTime();
		} catch (Exception e) {
			return System.currentTimeMillis();
		}
	}

	private static double round(double price) {
		return Math.round(price * 100) / 100.0;
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
