// Stand-in for the broker's server: not part of the client. The orders of one connection.
package standin;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Answers new orders (35=D: 11 reference, 54 side 1 buy / 2 sell, 38 quantity, 44 limit price, 0 for
 * a market order, 55 symbol or 6008 conid) and cancels (35=G: 11) with execution reports (35=8: 11, 37
 * order id, 150 execution type = 39 status: 0 new, 2 filled, 4 cancelled, 8 rejected; 14 filled
 * quantity, 31/32 fill price and quantity, 6 average price, 58 reason). A market order, or a limit
 * order that crosses the symbol's current price, fills at once at that price; any other rests until
 * cancelled; so does a stop order (40=3, 99 stop price), a stop limit (40=4) and a trailing stop (40=P). A zero or negative quantity is rejected; a cancel of an order not resting gets 35=9 (434=1).
 * A new order whose 11 names a resting order replaces it: it keeps its 37, and fills if it now crosses; a
 * replacement it rejects leaves the resting order as it was and gets 35=9 (434=2, 39=0, 58 the reason).
 * The reports of an accepted order name in 100 the market it was routed to, when the contract is known.
 * A combo order (555 the number of legs, then 602 conid, 623 ratio and 624 side of each leg) is priced
 * from its legs (the sum of each leg's price times its ratio, bought legs added, sold ones taken off)
 * and its fill books each leg's position at the leg's price; a leg of an unknown conid or without a
 * positive ratio is rejected.
 */
public class OrderDesk {
	public static final String NEW_ORDER = "D";
	public static final String CANCEL = "G";
	public static final String EXECUTION = "8";
	public static final String CANCEL_REJECT = "9";

	private static final AtomicInteger nextId = new AtomicInteger(1000);

	private final TickStream.Sink sink;
	private final TickStream ticks;
	/** reference (11) -> resting order */
	private final Map<String, TagMessage> resting = new ConcurrentHashMap<String, TagMessage>();

	/** symbol or conid -> the market orders for it are routed to, or null */
	private final Function<String, String> routes;

	public OrderDesk(TickStream.Sink sink, TickStream ticks, Function<String, String> routes) {
		this.sink = sink;
		this.ticks = ticks;
		this.routes = routes;
	}

	/** Told of each fill: account (1), conid (6008), symbol (55), buy, quantity, price. */
	public interface Fills {
		void onFill(String account, String conid, String symbol, boolean buy, double qty, double price);
	}

	private Fills fills;
	private PegBenchDesk pegs;

	/** conid -> the symbol of a combo leg's contract, or null when unknown */
	private Function<String, String> legs = conid -> null;

	public void setLegs(Function<String, String> legs) {
		this.legs = legs;
	}

	/** Prices the pegged-to-benchmark orders. */
	public void setPegs(PegBenchDesk pegs) {
		this.pegs = pegs;
	}

	public OrderDesk(TickStream.Sink sink, TickStream ticks, Function<String, String> routes, Fills fills) {
		this(sink, ticks, routes);
		this.fills = fills;
	}

	public synchronized void onNewOrder(TagMessage msg) throws IOException {
		String ref = msg.get("11");
		// an order whose 11 names a resting order replaces that order's values under its id
		TagMessage replaced = resting.get(String.valueOf(ref));
		String id = replaced != null ? replaced.get("37") : Integer.toString(nextId.incrementAndGet());
		double qty = number(msg.get("38"));
		if (!(qty > 0)) {
			reject(msg, replaced, id, "Order quantity must be positive");
			return;
		}
		java.util.List<String> legConids = msg.getAll("602");
		String[] legSymbols = new String[legConids.size()];
		double[] legPrices = new double[legConids.size()];
		for (int i = 0; i < legSymbols.length; i++) {
			legSymbols[i] = legs.apply(legConids.get(i));
			if (legSymbols[i] == null || !(ratio(msg, i) > 0)) {
				reject(msg, replaced, id, "Combo leg " + (i + 1) + " unknown or without a ratio");
				return;
			}
			String[] option = OptionDesk.parse(legSymbols[i]);
			legPrices[i] = option != null ? new OptionWalk(legSymbols[i], option, ticks).value() : ticks.currentPrice(legSymbols[i]);
		}
		if (pegs != null && PegBenchDesk.isPegged(msg)) {
			double pegged = pegs.limitOf(msg);
			if (Double.isNaN(pegged)) {
				reject(msg, replaced, id, "Reference contract unknown or its price outside the range");
				return;
			}
			msg.set("44", pegged);
		}
		resting.remove(String.valueOf(ref));
		msg.set("37", id);
		String key = TickStream.keyOf(msg);
		String route = routes.apply(key);
		if (route != null)
			msg.set("100", route);
		sink.send(report(msg, id, "0").set("14", 0));
		double market = legSymbols.length == 0 ? ticks.currentPrice(key) : 0;
		for (int i = 0; i < legSymbols.length; i++)
			market = Math.round((market + ratio(msg, i) * legPrices[i] * (legBuys(msg, i) ? 1 : -1)) * 100) / 100.0;
		double limit = number(msg.get("44"));
		boolean buy = "1".equals(msg.get("54"));
		String type = msg.get("40");
		boolean crosses = !"3".equals(type) && !"4".equals(type) && !"P".equals(type) && (limit == 0 || (buy ? limit >= market : limit <= market));
		if (!crosses) {
			resting.put(ref, msg);
			return;
		}
		double price = limit == 0 ? market : buy ? Math.min(limit, market) : Math.max(limit, market);
		if (fills != null && legSymbols.length == 0)
			fills.onFill(msg.get("1"), msg.get("6008"), msg.get("55"), buy, qty, price);
		for (int i = 0; fills != null && i < legSymbols.length; i++)
			fills.onFill(msg.get("1"), legConids.get(i), legSymbols[i], buy == legBuys(msg, i), qty * ratio(msg, i), legPrices[i]);
		sink.send(report(msg, id, "2").set("14", qty).set("32", qty).set("31", price).set("6", price));
	}

	public synchronized void onCancel(TagMessage msg) throws IOException {
		TagMessage order = resting.remove(String.valueOf(msg.get("11")));
		if (order == null) {
			sink.send(new TagMessage(CANCEL_REJECT).set("11", msg.get("11")).set("434", 1).set("58", "No working order to cancel"));
			return;
		}
		sink.send(report(order, order.get("37"), "4").set("14", 0));
	}

	/** Rejects a new order; a rejected replacement leaves the order it names resting and working. */
	private void reject(TagMessage msg, TagMessage replaced, String id, String reason) throws IOException {
		if (replaced == null)
			sink.send(report(msg, id, "8").set("14", 0).set("58", reason));
		else
			sink.send(new TagMessage(CANCEL_REJECT).set("11", msg.get("11")).set("37", id).set("39", "0").set("434", 2).set("58", reason));
	}

	private static TagMessage report(TagMessage order, String id, String status) {
		TagMessage report = new TagMessage(EXECUTION).set("11", order.get("11")).set("37", id).set("150", status).set("39", status)
				.set("54", order.get("54")).set("38", order.get("38"));
		return order.get("100") != null ? report.set("100", order.get("100")) : report;
	}

	/** The ratio (623) of the combo's leg i. */
	private static double ratio(TagMessage msg, int i) {
		return i < msg.getAll("623").size() ? number(msg.getAll("623").get(i)) : 0;
	}

	/** Whether the combo's leg i is bought (624 side 1) when the combo is. */
	private static boolean legBuys(TagMessage msg, int i) {
		return i < msg.getAll("624").size() && "1".equals(msg.getAll("624").get(i));
	}

	private static double number(String text) {
		try {
			return text == null ? 0 : Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
