// Stand-in for the broker's server: not part of the client. Option chains and option prices.
package standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Answers a contract search for options (35=c with 167=OPT and 55 the underlying's symbol) with the
 * symbol's option chain, computed from the underlying's current price: 7 strikes around it (steps
 * of 1, 5 or 10 by price) on the third Fridays of the next three months, a call and a put each.
 * The answer is the search answer 35=d (320, 146 count, 95 + lines), each line
 * "conid;option symbol;OPT;SMART;;USD;description;expiry;strike;right;underlying;multiplier" (100
 * shares a contract, its price is per share). The option's
 * symbol "SYM yyyyMMdd STRIKE C|P" is what its market data requests name; their ticks are the
 * Black-Scholes price of the option on the underlying's walk (see OptionWalk).
 */
public class OptionDesk {
	static final String OPTION_TYPE = "OPT";
	static final double VOLATILITY = 0.30;
	static final int MULTIPLIER = 100;

	private final TickStream ticks;

	public OptionDesk(TickStream ticks) {
		this.ticks = ticks;
	}

	public static boolean isChainRequest(TagMessage msg) {
		return ContractBook.SEARCH.equals(msg.getType()) && OPTION_TYPE.equals(msg.get(ContractBook.SEC_TYPE)) && msg.get(TickStream.CONID) == null
				&& (msg.get(TickStream.SYMBOL) == null || parse(msg.get(TickStream.SYMBOL)) == null);
	}

	public TagMessage answer(TagMessage request) {
		String symbol = request.get(TickStream.SYMBOL) == null ? "" : request.get(TickStream.SYMBOL).trim().toUpperCase();
		List<String> lines = symbol.length() == 0 ? new ArrayList<String>() : chain(symbol, ticks.currentPrice(symbol), new Date());
		TagMessage answer = new TagMessage(ContractBook.ANSWER).set(ContractBook.REQUEST_ID, request.get(ContractBook.REQUEST_ID)).set(ContractBook.COUNT,
				lines.size());
		if (!lines.isEmpty()) {
			byte[] payload = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
			answer.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
		}
		return answer;
	}

	/**
	 * A contract search by conid (6008) that no known contract has, or by an option's symbol: that
	 * option in the chain of a known stock, else the book's own answer.
	 */
	public TagMessage answer(TagMessage request, ContractBook book) {
		String conid = request.get(TickStream.CONID) == null ? null : request.get(TickStream.CONID).trim();
		String[] option = request.get(TickStream.SYMBOL) == null ? null : parse(request.get(TickStream.SYMBOL));
		if (conid != null && book.symbolOf(conid) == null || conid == null && option != null) {
			for (String[] c : book.all()) {
				if (!"STK".equals(c[2]) || option != null && !c[1].equals(option[0]))
					continue;
				for (String line : chain(c[1], ticks.currentPrice(c[1]), new Date())) {
					if (conid != null ? line.startsWith(conid + ";") : line.split(";")[1].equals(String.join(" ", option))) {
						byte[] payload = (line + "\n").getBytes(StandardCharsets.UTF_8);
						return new TagMessage(ContractBook.ANSWER).set(ContractBook.REQUEST_ID, request.get(ContractBook.REQUEST_ID)).set(ContractBook.COUNT, 1)
								.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
					}
				}
			}
		}
		return book.answer(request);
	}

	/** The symbol of the conid: a known contract's, else that option's in the chain of a known stock; null for neither. */
	public String symbolOf(String conid, ContractBook book) {
		if (book.symbolOf(conid) != null)
			return book.symbolOf(conid);
		for (String[] c : book.all()) {
			if (!"STK".equals(c[2]))
				continue;
			for (String line : chain(c[1], ticks.currentPrice(c[1]), new Date()))
				if (line.startsWith(conid + ";"))
					return line.split(";")[1];
		}
		return null;
	}

	static List<String> chain(String symbol, double price, Date today) {
		double step = price < 50 ? 1 : price < 200 ? 5 : 10;
		double center = Math.round(price / step) * step;
		List<String> lines = new ArrayList<String>();
		for (String expiry : expiries(today)) {
			for (int i = -3; i <= 3; i++) {
				double strike = center + i * step;
				if (strike <= 0)
					continue;
				for (char right : new char[] { 'C', 'P' }) {
					String option = optionSymbol(symbol, expiry, strike, right);
					lines.add(String.join(";", String.valueOf(conidOf(option)), option, OPTION_TYPE, "SMART", "", "USD",
							symbol + " " + expiry + " " + strikeText(strike) + (right == 'C' ? " CALL" : " PUT"), expiry, strikeText(strike),
							String.valueOf(right), symbol, String.valueOf(MULTIPLIER)));
				}
			}
		}
		return lines;
	}

	/** The third Fridays of the next three months. */
	static List<String> expiries(Date today) {
		List<String> list = new ArrayList<String>();
		Calendar c = Calendar.getInstance();
		c.setTime(today);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		for (int m = 1; m <= 3; m++) {
			Calendar e = (Calendar) c.clone();
			e.set(Calendar.DAY_OF_MONTH, 1);
			e.add(Calendar.MONTH, m);
			int fridays = 0;
			while (true) {
				if (e.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && ++fridays == 3)
					break;
				e.add(Calendar.DAY_OF_MONTH, 1);
			}
			list.add(f.format(e.getTime()));
		}
		return list;
	}

	static String optionSymbol(String symbol, String expiry, double strike, char right) {
		return symbol + " " + expiry + " " + strikeText(strike) + " " + right;
	}

	static String strikeText(double strike) {
		return strike == Math.rint(strike) ? String.valueOf((long) strike) : String.valueOf(strike);
	}

	static int conidOf(String option) {
		return 700000000 + Math.abs(option.hashCode() % 100000000);
	}

	/** The parts of an option symbol (symbol, expiry, strike, right), or null for another symbol. */
	static String[] parse(String key) {
		String[] p = key.trim().split(" ");
		if (p.length != 4 || p[1].length() != 8 || !(p[3].equals("C") || p[3].equals("P")))
			return null;
		try {
			Double.parseDouble(p[2]);
			Integer.parseInt(p[1]);
		} catch (NumberFormatException e) {
			return null;
		}
		return p;
	}

	/** Black-Scholes price of the option, its intrinsic value at expiry. */
	static double price(boolean call, double s, double k, double years, double vol) {
		if (years <= 0)
			return Math.max(0, call ? s - k : k - s);
		double d1 = (Math.log(s / k) + vol * vol / 2 * years) / (vol * Math.sqrt(years));
		double d2 = d1 - vol * Math.sqrt(years);
		return call ? s * cnd(d1) - k * cnd(d2) : k * cnd(-d2) - s * cnd(-d1);
	}

	/**
	 * Black-Scholes delta, gamma, vega (per volatility point) and theta (per day) of the option, as
	 * price() values it; at expiry the intrinsic value's delta and no gamma, vega or theta.
	 */
	static double[] greeks(boolean call, double s, double k, double years, double vol) {
		if (years <= 0)
			return new double[] { call ? (s > k ? 1 : 0) : (s < k ? -1 : 0), 0, 0, 0 };
		double d1 = (Math.log(s / k) + vol * vol / 2 * years) / (vol * Math.sqrt(years));
		double pdf = Math.exp(-d1 * d1 / 2) / Math.sqrt(2 * Math.PI);
		return new double[] { call ? cnd(d1) : cnd(d1) - 1, pdf / (s * vol * Math.sqrt(years)), s * pdf * Math.sqrt(years) / 100,
				-s * pdf * vol / (2 * Math.sqrt(years)) / 365 };
	}

	static double cnd(double x) {
		double k = 1.0 / (1.0 + 0.2316419 * Math.abs(x));
		double poly = k * (0.319381530 + k * (-0.356563782 + k * (1.781477937 + k * (-1.821255978 + k * 1.330274429))));
		double n = 1.0 - Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI) * poly;
		return x >= 0 ? n : 1.0 - n;
	}

	static double years(String expiry, Date now) {
		try {
			Date d = new SimpleDateFormat("yyyyMMdd").parse(expiry);
			return (d.getTime() + 86400000L - now.getTime()) / (365.0 * 86400000L);
		} catch (java.text.ParseException e) {
			return 0;
		}
	}
}
