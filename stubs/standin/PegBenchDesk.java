// Stand-in for the broker's server: not part of the client. The limit of a pegged-to-benchmark order.
package standin;

import java.util.function.Function;

/**
 * A pegged-to-benchmark order names a starting price (6943) and a reference contract (6941 conid): its
 * limit is the starting price moved by the pegged change amount (6938, negative for a price that falls
 * as the reference rises) for every reference change amount (6939) the reference's current price stands
 * from the starting reference price (6944, else the reference's price when the order comes). While the
 * reference's price is outside the range 6945..6946 (either end may be left out) the order has no limit.
 */
public class PegBenchDesk {
	public static final String STARTING_PRICE = "6943";

	private final TickStream ticks;
	private final Function<String, String> symbols;

	/** symbols: the symbol of a conid */
	public PegBenchDesk(TickStream ticks, Function<String, String> symbols) {
		this.ticks = ticks;
		this.symbols = symbols;
	}

	/** Whether the order is pegged to a benchmark. */
	public static boolean isPegged(TagMessage order) {
		return order.get(STARTING_PRICE) != null;
	}

	/** The order's limit now; NaN when its reference's price is out of its range or the reference is unknown. */
	public double limitOf(TagMessage order) {
		String conid = order.get("6941");
		String symbol = conid == null ? null : symbols.apply(conid.trim());
		if (symbol == null)
			return Double.NaN;
		double reference = ticks.currentPrice(symbol);
		double lower = number(order.get("6945"), Double.NEGATIVE_INFINITY);
		double upper = number(order.get("6946"), Double.POSITIVE_INFINITY);
		if (reference < lower || reference > upper)
			return Double.NaN;
		double start = number(order.get(STARTING_PRICE), 0);
		double startReference = number(order.get("6944"), reference);
		double referenceChange = number(order.get("6939"), 0);
		double peggedChange = number(order.get("6938"), 0);
		double limit = referenceChange > 0 ? start + (reference - startReference) / referenceChange * peggedChange : start;
		return Math.round(limit * 100) / 100.0;
	}

	private static double number(String text, double none) {
		try {
			return text == null || text.trim().length() == 0 ? none : Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return none;
		}
	}
}
