package trader.common.data;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jfix.SecurityType;

/**
 * One exchange of a contract's exchange list, with the currency it trades in there (null when the
 * list names none). Each exchange name has one id for the session.
 */
public class ExchangeEntry implements Destination {
	public static final int LEADING_ENTRY = 0;

	private static final Map<String, Integer> ids = new ConcurrentHashMap<String, Integer>();
	private static final AtomicInteger nextId = new AtomicInteger();

	private final String exchange;
	private final String currency;

	public ExchangeEntry() {
		this("", null);
	}

	public ExchangeEntry(String a0, String a1) {
		exchange = a0 == null ? "" : a0.trim();
		currency = a1;
	}

	/** The entry of a list token; null for an empty one. */
	public static <R> R parse(String a0) {
		if (a0 == null || a0.trim().length() == 0) {
			return null;
		}
		return (R) new ExchangeEntry(a0, null);
	}

	public boolean isExcluded() {
		return false;
	}

	public <R> R getExchange() {
		return (R) exchange;
	}

	public <R> R getCurrency() {
		return (R) currency;
	}

	public boolean needsLeadingEntry() {
		return false;
	}

	/** Whether the exchange offers the type, by the type's key among the given ones. */
	public boolean supports(HashSet a0, SecurityType a1) {
		return a1 != null && a0.contains(a1.getKey());
	}

	public String getName() {
		return exchange;
	}

	public boolean isSmart() {
		return "SMART".equals(exchange) || "BEST".equals(exchange);
	}

	/** The exchange of an id given by getId; null for an unknown id. */
	public static String nameOf(int id) {
		for (Map.Entry<String, Integer> e : ids.entrySet()) {
			if (e.getValue().intValue() == id) {
				return e.getKey();
			}
		}
		return null;
	}

	public int getId() {
		return ids.computeIfAbsent(exchange, e -> Integer.valueOf(nextId.incrementAndGet())).intValue();
	}

	public boolean equals(Object o) {
		return o instanceof ExchangeEntry && ((ExchangeEntry) o).exchange.equals(exchange)
				&& jutils.Logger.equalsSafe(((ExchangeEntry) o).currency, currency);
	}

	public int hashCode() {
		return exchange.hashCode();
	}

	public String toString() {
		return exchange;
	}
}
