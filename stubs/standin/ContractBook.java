// Stand-in for the broker's server: not part of the client. Contract search answers.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers a contract search (35=c: 320 the request id, 55 the symbol, 167 the security type, may be
 * empty; or 6008 a conid instead of the symbol and type) with 35=d: 320, 146 = number of matches, 95 = payload length, then one line per match
 * "conid;symbol;type;exchange;primary exchange;currency;description" (a future's then ";;;;;multiplier"). Matches are the known
 * contracts (contracts.txt) of that symbol, and of that type when one is given (or of that conid); none
 * gives 146=0.
 */
public class ContractBook {
	public static final String SEARCH = "c";
	public static final String ANSWER = "d";
	public static final String REQUEST_ID = "320";
	public static final String COUNT = "146";
	public static final String SEC_TYPE = "167";
	public static final String PRODUCTS = "PQ";
	public static final String PRODUCT_GROUP = "PG";
	public static final String SECOND_TYPE = "762";

	private final List<String[]> contracts = new ArrayList<String[]>();

	public ContractBook(File file) {
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().length() > 0 && !line.startsWith("#"))
					contracts.add(line.split(";", -1));
			}
		} catch (IOException e) {
			System.out.println("no contracts: " + e);
		}
	}

	public TagMessage answer(TagMessage request) {
		String symbol = request.get(TickStream.SYMBOL) == null ? "" : request.get(TickStream.SYMBOL).trim();
		String type = request.get(SEC_TYPE);
		String conid = request.get(TickStream.CONID);
		StringBuilder lines = new StringBuilder();
		int count = 0;
		for (String[] c : contracts) {
			if (conid != null ? !c[0].equals(conid.trim())
					: !c[1].equalsIgnoreCase(symbol) || (type != null && type.length() > 0 && !c[2].equals(type)))
				continue;
			lines.append(String.join(";", c)).append('\n');
			count++;
		}
		TagMessage answer = new TagMessage(ANSWER).set(REQUEST_ID, request.get(REQUEST_ID)).set(COUNT, count);
		if (count > 0) {
			byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
			answer.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
		}
		return answer;
	}

	/**
	 * Answers a product group request (35=PQ: 320, 167 type, 762 second type, 55 symbol, each may be
	 * missing) with 35=PG: 320, 146 count, 95 + one line per known contract of that symbol and either
	 * type, "conid;symbol;type;exchange;currency;category;sub-category;description": the category
	 * is named after the security type, the sub-category is the primary exchange (else the exchange).
	 */
	public TagMessage products(TagMessage request) {
		String symbol = request.get(TickStream.SYMBOL);
		String type = request.get(SEC_TYPE);
		String second = request.get(SECOND_TYPE);
		StringBuilder lines = new StringBuilder();
		int count = 0;
		for (String[] c : contracts) {
			if (symbol != null && !c[1].equalsIgnoreCase(symbol.trim()))
				continue;
			if ((type != null || second != null) && !c[2].equals(type) && !c[2].equals(second))
				continue;
			String sub = c[4].length() > 0 ? c[4] : c[3];
			lines.append(String.join(";", c[0], c[1], c[2], c[3], c[5], category(c[2]), sub, c[6])).append('\n');
			count++;
		}
		TagMessage answer = new TagMessage(PRODUCT_GROUP).set(REQUEST_ID, request.get(REQUEST_ID)).set(COUNT, count);
		if (count > 0) {
			byte[] payload = lines.toString().getBytes(StandardCharsets.UTF_8);
			answer.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
		}
		return answer;
	}

	/** Where an order for the contract of that symbol or conid is routed: its primary exchange, else its exchange; null when unknown. */
	public String routeOf(String key) {
		for (String[] c : contracts) {
			if (c[0].equals(key) || c[1].equalsIgnoreCase(key))
				return c[4].length() > 0 ? c[4] : c[3];
		}
		return null;
	}

	/** The base and quote currency of the cash pair of that conid; null for another contract. */
	public String[] cashPairOf(String conid) {
		for (String[] c : contracts) {
			if (c[0].equals(conid) && "CASH".equals(c[2]))
				return new String[] { c[1], c[5] };
		}
		return null;
	}

	/** Every contract: conid, symbol, security type, exchange, primary exchange, currency, description. */
	public List<String[]> all() {
		return contracts;
	}

	/** The line of the contract of that conid (or symbol); null when unknown. */
	public String[] contractOf(String key) {
		for (String[] c : contracts) {
			if (c[0].equals(key) || c[1].equalsIgnoreCase(key))
				return c;
		}
		return null;
	}

	/** The symbol of the contract of that conid (or symbol); null when unknown. */
	public String symbolOf(String key) {
		for (String[] c : contracts) {
			if (c[0].equals(key) || c[1].equalsIgnoreCase(key))
				return c[1];
		}
		return null;
	}

	private static String category(String type) {
		switch (type) {
		case "STK":
			return "Stocks";
		case "FUT":
			return "Futures";
		case "IND":
			return "Indices";
		case "CASH":
			return "Forex";
		case "OPT":
			return "Options";
		default:
			return "Other";
		}
	}
}
