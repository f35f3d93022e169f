// Stand-in for the broker's server: not part of the client. The market data ticks of one connection.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Answers market data requests (35=V: 263=1 subscribe, 263=2 cancel, 262 the request's tag, 55 the
 * symbol or 6008 the conid) with ticks (35=X, 262, 95 = payload length, then the payload: an int
 * count and (int field, double value) pairs; fields 0 bid size, 1 bid, 2 ask, 3 ask size, 4 last,
 * 5 last size, 8 volume, 9 close, 75 the close before). Prices walk from a start seeded by the symbol, every PERIOD_MS. A request whose
 * 264 is a generic tick number streams that tick's payload (see Walk.generic) under its own 262.
 */
public class TickStream {
	public static final String MARKET_DATA_REQUEST = "V";
	public static final String TICKS = "X";
	public static final String REQUEST_TAG = "262";
	public static final String REQUEST_KIND = "263";
	public static final String SYMBOL = "55";
	public static final String CONID = "6008";
	public static final String RAW_LENGTH = "95";
	/** 264: the request's type, a generic tick number (GENERIC_MIN and up) for a generic tick request */
	public static final String TICK_TYPE = "264";
	static final int GENERIC_MIN = 100;
	/** 9887: 1 for a delayed data request */
	public static final String DELAYED = "9887";
	static final int DELAY_STEPS = 40;
	static final int MISC_STATS = 165;
	static final int MARK_PRICE = 232;
	static final int FUNDAMENTALS = 258;
	/** generic ticks of one value (a double): the monitored tick and the primary bond tick, both the last price */
	static final int MONITORED = 236;
	static final int PRIMARY_BOND = 256;
	static final long PERIOD_MS = 500;
	/** trades a walk keeps for the historical tick queries (an hour and more at two a second) */
	static final int MAX_TRADES = 10000;

	/** Where the ticks go: the connection's own send. */
	public interface Sink {
		void send(TagMessage msg) throws IOException;
	}

	private final Sink sink;
	private final Map<String, ScheduledFuture<?>> streams = new ConcurrentHashMap<String, ScheduledFuture<?>>();
	private ScheduledExecutorService timer;
	/** symbol or conid -> its price walk, shared by its streams and the order desk */
	private final Map<String, Walk> walks = new ConcurrentHashMap<String, Walk>();

	public TickStream(Sink sink) {
		this.sink = sink;
	}

	public synchronized void onRequest(TagMessage msg) {
		String tag = msg.get(REQUEST_TAG);
		if (tag == null)
			return;
		ScheduledFuture<?> old = streams.remove(tag);
		if (old != null)
			old.cancel(false);
		if (!"1".equals(msg.get(REQUEST_KIND)))
			return;
		if (timer == null) {
			timer = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "standin-ticks");
				t.setDaemon(true);
				return t;
			});
		}
		Walk walk = walks.computeIfAbsent(keyOf(msg), this::newWalk);
		int tickType = parseInt(msg.get(TICK_TYPE));
		// 9887=1 asks for delayed data: the walk's ticks of DELAY_STEPS earlier; a user without
		// real-time data gets no ticks for a real-time request
		boolean delayed = "1".equals(msg.get(DELAYED));
		if (!delayed && !realtime && tickType < GENERIC_MIN)
			return;
		streams.put(tag, timer.scheduleAtFixedRate(() -> {
			try {
				byte[] payload = tickType >= GENERIC_MIN ? walk.generic(tickType) : delayed ? walk.delayed() : walk.next();
				if (payload == null)
					return;
				sink.send(new TagMessage(TICKS).set(REQUEST_TAG, tag).set(RAW_LENGTH, payload.length).setPayload(payload));
			} catch (IOException e) {
				stop();
			}
		}, 0, PERIOD_MS, TimeUnit.MILLISECONDS));
	}

	/** The symbol (55) the message names, else its conid (6008); "" when neither. */
	static String keyOf(TagMessage msg) {
		// a cash pair's walk is its own (the pairs of one currency share their symbol)
		if ("CASH".equals(msg.get("167")) && msg.get(CONID) != null && msg.get(CONID).trim().length() > 0)
			return "CASH:" + msg.get(CONID).trim();
		String key = msg.get(SYMBOL) != null && msg.get(SYMBOL).length() > 0 ? msg.get(SYMBOL) : msg.get(CONID);
		return key == null ? "" : key;
	}

	private static int parseInt(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private volatile boolean realtime = true;

	/** A cash pair's base and quote currency by its conid; null for other contracts. */
	private java.util.function.Function<String, String[]> cashPairs = conid -> null;

	public void setCashPairs(java.util.function.Function<String, String[]> cashPairs) {
		this.cashPairs = cashPairs;
	}

	/** Whether the user of the connection may have real-time data (else delayed requests only). */
	public void setRealtime(boolean realtime) {
		this.realtime = realtime;
	}

	/** The walk of a symbol; an option of the chains (OptionDesk) follows its underlying's walk. */
	private Walk newWalk(String key) {
		String[] pair = key.startsWith("CASH:") ? cashPairs.apply(key.substring(5)) : null;
		if (pair != null)
			return new FxWalk(key, pair[0], pair[1]);
		String[] option = OptionDesk.parse(key);
		return option != null ? new OptionWalk(key, option, this) : new Walk(key);
	}

	/** The last price of the symbol's walk. */
	public double currentPrice(String key) {
		Walk walk = walks.computeIfAbsent(key, Walk::new);
		synchronized (walk) {
			return walk.last;
		}
	}

	/** The symbol's last price, close and volume. */
	public double[] snapshot(String key) {
		Walk walk = walks.computeIfAbsent(key, Walk::new);
		synchronized (walk) {
			return new double[] { walk.last, walk.close, walk.volume };
		}
	}

	/** The trades the symbol's walk made (streamed), oldest first: time, price, size, bid, ask. */
	public java.util.List<double[]> trades(String key) {
		Walk walk = walks.computeIfAbsent(key, Walk::new);
		synchronized (walk) {
			return new java.util.ArrayList<double[]>(walk.trades);
		}
	}

	/** Moves the symbol's walk one step and gives its last price. */
	public double advance(String key) {
		Walk walk = walks.computeIfAbsent(key, Walk::new);
		synchronized (walk) {
			walk.next();
			return walk.last;
		}
	}

	public int openStreams() {
		return streams.size();
	}

	public synchronized void stop() {
		for (ScheduledFuture<?> f : streams.values())
			f.cancel(false);
		streams.clear();
		if (timer != null)
			timer.shutdownNow();
		timer = null;
	}

	/** A price walk of one symbol: the start price, spread and sizes come from the symbol. */
	static class Walk {
		private final Random random;
		private final double close;
		/** the close of the session before, a step of the walk from the close */
		private final double previousClose;
		/** the last price; an option's walk (OptionWalk) sets it to the option's value each step */
		double last;
		private long volume;
		private double low;
		private double high;
		private long ticksSeen;
		private final java.util.ArrayDeque<byte[]> history = new java.util.ArrayDeque<byte[]>();
		/** the trades of the walk's steps (time, price, size, bid, ask), the newest MAX_TRADES */
		private final java.util.ArrayDeque<double[]> trades = new java.util.ArrayDeque<double[]>();

		private final int seed;

		Walk(String key) {
			seed = Math.abs(key.hashCode() % 1000);
			random = new Random(key.hashCode());
			close = round(10 + random.nextInt(490) + random.nextInt(100) / 100.0);
			previousClose = round(close - (random.nextInt(201) - 100) / 100.0);
			last = close;
		}

		/** The ticks of DELAY_STEPS steps ago (the walk goes on meanwhile); the oldest kept at the start. */
		synchronized byte[] delayed() {
			next();
			return history.peekFirst();
		}

		synchronized byte[] next() {
			last = Math.max(0.01, round(last + (random.nextInt(21) - 10) / 100.0));
			double spread = (1 + random.nextInt(3)) / 100.0;
			int lastSize = 100 * (1 + random.nextInt(20));
			volume += lastSize;
			double[][] ticks = { { 0, 100 * (1 + random.nextInt(10)) }, { 1, round(last - spread) }, { 2, round(last + spread) },
					{ 3, 100 * (1 + random.nextInt(10)) }, { 4, last }, { 5, lastSize }, { 8, volume }, { 9, close }, { 75, previousClose } };
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bytes);
				out.writeInt(ticks.length);
				for (double[] t : ticks) {
					out.writeInt((int) t[0]);
					out.writeDouble(t[1]);
				}
				byte[] payload = bytes.toByteArray();
				history.addLast(payload);
				if (history.size() > DELAY_STEPS)
					history.removeFirst();
				trades.addLast(new double[] { System.currentTimeMillis(), last, lastSize, round(last - spread), round(last + spread) });
				if (trades.size() > MAX_TRADES)
					trades.removeFirst();
				return payload;
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * The payload of a generic tick from the walk: misc. stats (165: int ids then float ids, the
		 * average volume, 13/26/52 week lows and highs around the range walked, the volatility of the
		 * walk), the mark price (232: the last price and the indication bit), the monitored and primary bond
		 * ticks (236, 256: the last price) or the fundamentals (258:
		 * price/earnings and dividend yield ratios, compressed XML); null for other types.
		 */
		synchronized byte[] generic(int tickType) throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			if (tickType == FUNDAMENTALS) {
				// an 8 byte header, then the zlib-compressed ratios: price/earnings from the last
				// price over earnings of the symbol, the dividend yield of the symbol
				double earnings = close / (8 + seed % 30);
				String xml = "<Ratios><Group ID=\"Price\"><Ratio FieldName=\"PEEXCLXOR\" Type=\"N\">" + round(last / earnings)
						+ "</Ratio><Ratio FieldName=\"YIELD\" Type=\"N\">" + round(seed % 400 / 100.0) + "</Ratio></Group></Ratios>";
				java.util.zip.Deflater deflater = new java.util.zip.Deflater();
				deflater.setInput(xml.getBytes("UTF-8"));
				deflater.finish();
				out.write(new byte[8]);
				byte[] buf = new byte[256];
				while (!deflater.finished())
					out.write(buf, 0, deflater.deflate(buf));
				deflater.end();
				return bytes.toByteArray();
			}
			if (tickType == MONITORED || tickType == PRIMARY_BOND) {
				out.writeDouble(last);
				return bytes.toByteArray();
			}
			if (tickType == MARK_PRICE) {
				out.writeDouble(round((last + close) / 2));
				out.writeInt(1);
				return bytes.toByteArray();
			}
			if (tickType != MISC_STATS)
				return null;
			low = Math.min(low == 0 ? close : low, last);
			high = Math.max(high, last);
			ticksSeen++;
			out.writeInt(1);
			out.writeInt(1);
			out.writeInt((int) Math.max(100, volume / ticksSeen * 390));
			double[] weeks = { 13, 26, 52 };
			out.writeInt(7);
			for (int i = 0; i < weeks.length; i++) {
				out.writeInt(2 + 2 * i);
				out.writeFloat((float) round(low * (1 - weeks[i] / 520)));
				out.writeInt(3 + 2 * i);
				out.writeFloat((float) round(high * (1 + weeks[i] / 520)));
			}
			out.writeInt(8);
			out.writeFloat((float) (Math.round((high - low) / close * 10000) / 10000.0 + 0.15));
			return bytes.toByteArray();
		}

		private static double round(double price) {
			return Math.round(price * 100) / 100.0;
		}
	}
}
