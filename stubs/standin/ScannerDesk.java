// Stand-in for the broker's server: not part of the client. Market scanner queries.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Answers a scanner histogram query (35=HQ, 6040 = the query's XML: id, instrument, locations,
 * scanCode "HISTOGRAM:field", filter "code=value;...", maxItems) with 35=HR, 6040 = a
 * ScanHistogramResponse computed over the stand-in's own contracts of the instrument (the security
 * type before the first dot) at the locations: the field's value of each (last price, or volume
 * for a field naming volume, or the change in percent from the close for one naming a change or
 * percent), counted in up to 10 bins between the lowest and highest value, each bin also counting
 * the contracts that pass the filter (fieldAbove / fieldBelow values).
 */
public class ScannerDesk {
	static final String HISTOGRAM = "HISTOGRAM:";
	static final int MAX_BINS = 10;

	private final List<String[]> contracts;
	private final Function<String, double[]> values;
	private final Function<String, Double> trade;

	/** values gives a symbol's last price, close and volume. */
	public ScannerDesk(List<String[]> contracts, Function<String, double[]> values) {
		this(contracts, values, null);
	}

	/** trade moves a symbol's price one step, as the market does between two scans. */
	public ScannerDesk(List<String[]> contracts, Function<String, double[]> values, Function<String, Double> trade) {
		this.contracts = contracts;
		this.values = values;
		this.trade = trade;
	}

	/** A scanner query is answered here; any other query is left to the history desk. */
	public TagMessage answer(TagMessage request) {
		Map<String, String> q = HistoryDesk.read(request.get(HistoryDesk.XML));
		if (q.containsKey("scannerParameters"))
			return new TagMessage(HistoryDesk.RESPONSE).set(HistoryDesk.XML, parameters(q));
		String scanCode = q.getOrDefault("scanCode", "");
		if (q.get("instrument") == null || scanCode.isEmpty())
			return null;
		if (!scanCode.startsWith(HISTOGRAM))
			return new TagMessage(HistoryDesk.RESPONSE).set(HistoryDesk.XML, scan(q, scanCode));
		return new TagMessage(HistoryDesk.RESPONSE).set(HistoryDesk.XML, histogram(q, scanCode.substring(HISTOGRAM.length())));
	}

	/** The scans the desk runs: code, name, the column it ranks by, its id and the direction. */
	static final String[][] SCAN_TYPES = {
		{ "TOP_PERC_GAIN", "Top % Gainers", "Change %", "7", "DESC" },
		{ "TOP_PERC_LOSE", "Top % Losers", "Change %", "7", "ASC" },
		{ "MOST_ACTIVE", "Most Active", "Volume", "4", "DESC" },
		{ "HIGH_PRICE", "Highest Price", "Last", "34", "DESC" },
		{ "LOW_PRICE", "Lowest Price", "Last", "34", "ASC" } };

	/** The filters the desk offers: kind, field, label and the column they filter. */
	static final String[][] FILTERS = {
		{ "RangeFilter", "price", "Price", "34" },
		{ "RangeFilter", "changePerc", "Change %", "7" },
		{ "SimpleFilter", "volume", "Volume Above", "4" } };

	/**
	 * The scanner parameters (a ScanParameterResponse): an instrument per security type of the
	 * desk's contracts (options and forex left out), its location tree (the type's region and one
	 * location per exchange its contracts trade on), and the scan types above for every
	 * instrument.
	 */
	private String parameters(Map<String, String> q) {
		Map<String, List<String>> exchanges = new LinkedHashMap<String, List<String>>();
		for (String[] c : contracts) {
			if ("OPT".equals(c[2]) || "CASH".equals(c[2]) || "FOP".equals(c[2]))
				continue;
			List<String> list = exchanges.computeIfAbsent(c[2], k -> new ArrayList<String>());
			String exchange = c[4] != null && !c[4].isEmpty() ? c[4] : c[3];
			if (!list.contains(exchange))
				list.add(exchange);
		}
		StringBuilder sb = new StringBuilder("<ScanParameterResponse><id>").append(esc(q.getOrDefault("id", ""))).append("</id><InstrumentList>");
		for (String type : exchanges.keySet())
			sb.append("<Instrument><name>").append(type).append("</name><displayName>US ").append(typeName(type)).append("</displayName><symbol>").append(type).append("</symbol><type>").append(type)
					.append("</type><locationScope>").append(type).append(".US</locationScope></Instrument>");
		sb.append("</InstrumentList><LocationTree>");
		for (Map.Entry<String, List<String>> e : exchanges.entrySet()) {
			sb.append("<Location><code>").append(e.getKey()).append(".US</code><name>US ").append(typeName(e.getKey())).append("</name><locations>");
			for (String exchange : e.getValue())
				sb.append("<Location><code>").append(e.getKey()).append(".US.").append(exchange).append("</code><name>").append(exchange)
						.append("</name><exchange>").append(exchange).append("</exchange></Location>");
			sb.append("</locations></Location>");
		}
		sb.append("</LocationTree><ScanTypeList>");
		for (String[] t : SCAN_TYPES)
			sb.append("<ScanType><code>").append(t[0]).append("</code><displayName>").append(t[1]).append("</displayName><sortType>").append(t[4])
					.append("</sortType><columns><sortColId>").append(t[3]).append("</sortColId><direction>").append(t[4]).append("</direction><Column><colId>")
					.append(t[3]).append("</colId><name>").append(t[2]).append("</name><display>true</display><sortList><ScannerSort><colId>").append(t[3])
					.append("</colId><direction>").append(t[4]).append("</direction><scanCode>").append(t[0]).append("</scanCode></ScannerSort></sortList></Column></columns></ScanType>");
		sb.append("</ScanTypeList><FilterList>");
		for (String[] f : FILTERS) {
			sb.append("<").append(f[0]).append("><key>").append(f[1]).append("</key><name>").append(f[1]).append("</name><label>").append(f[2])
					.append("</label><histogramField>").append(f[1]).append("</histogramField><columns><Column><colId>").append(f[3]).append("</colId></Column></columns>");
			if ("RangeFilter".equals(f[0]))
				sb.append("<lower><AbstractNumberField><code>").append(f[1]).append("Above</code><label>").append(f[2]).append(" Above</label></AbstractNumberField></lower><upper><AbstractNumberField><code>").append(f[1])
						.append("Below</code><label>").append(f[2]).append(" Below</label></AbstractNumberField></upper>");
			else
				sb.append("<field><AbstractNumberField><code>").append(f[1]).append("Above</code><label>").append(f[2]).append("</label></AbstractNumberField></field>");
			sb.append("</").append(f[0]).append(">");
		}
		sb.append("</FilterList><SidecarScannerDefaults><productTypes>");
		for (String type : exchanges.keySet())
			sb.append("<ScannerProductType><name>").append(type).append("</name><displayName>").append(typeName(type)).append("</displayName><instruments>").append(type)
					.append("</instruments><defaultInstrument>").append(type).append("</defaultInstrument></ScannerProductType>");
		sb.append("</productTypes><templates>");
		// one predefined template, a saved scan: the stocks gaining most, with their price
		sb.append("<SidecarScannerTemplate><id>1000</id><name>US gainers</name><product>STK</product><regions><r>STK</r></regions><exchanges><e>STK.US</e></exchanges>")
				.append("<description>Stocks up most since the close</description><columns><Column><colId>7</colId><name>Change %</name><display>true</display></Column>")
				.append("<Column><colId>34</colId><name>Last</name><display>true</display></Column></columns></SidecarScannerTemplate>");
		sb.append("</templates><fieldsConfiguration>");
		for (String[] t : SCAN_TYPES)
			sb.append("<FieldConfiguration><colId>").append(t[3]).append("</colId><deleteForbidden>false</deleteForbidden><displaySupported>true</displaySupported></FieldConfiguration>");
		return sb.append("</fieldsConfiguration></SidecarScannerDefaults></ScanParameterResponse>").toString();
	}

	private static String typeName(String type) {
		switch (type) {
		case "STK":
			return "Stocks";
		case "FUT":
			return "Futures";
		case "IND":
			return "Indices";
		default:
			return type;
		}
	}

	/**
	 * A scan: the contracts of the instrument at the locations that pass the filter, sorted by the
	 * scan code's field (change in percent for a gainer or loser scan, volume for an active one,
	 * else the last price), highest first, lowest first for a loser or low scan; at most maxItems,
	 * each with its rank, conid and the field's value (distance).
	 */
	private String scan(Map<String, String> q, String scanCode) {
		Map<String, String> filter = parseFilter(q.get("filter"));
		String code = scanCode.toUpperCase(Locale.ROOT);
		String field = code.contains("ACTIVE") || code.contains("VOLUME") ? "volume" : code.contains("GAIN") || code.contains("LOSE") || code.contains("PERC") ? "change" : "price";
		boolean descending = !(code.contains("LOSE") || code.startsWith("LOW") || code.contains("_LOW"));
		for (String[] t : SCAN_TYPES)
			if (t[0].equals(code))
				descending = "DESC".equals(t[4]);
		final boolean ascending = !descending;
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] c : contracts) {
			if (!matches(c, q.get("instrument"), q.get("locations")))
				continue;
			if (trade != null)
				trade.apply(c[1]);
			if (passes(c[1], filter))
				rows.add(c);
		}
		rows.sort((a, b) -> ascending ? Double.compare(value(a[1], field), value(b[1], field)) : Double.compare(value(b[1], field), value(a[1], field)));
		int max = Math.max(1, parseInt(q.get("maxItems"), 50));
		StringBuilder sb = new StringBuilder("<ScanResponse><id>").append(esc(q.getOrDefault("id", ""))).append("</id>");
		if (rows.isEmpty())
			return sb.append("<warningText>No contracts match the scan</warningText></ScanResponse>").toString();
		sb.append("<contracts>");
		for (int i = 0; i < rows.size() && i < max; i++) {
			String[] c = rows.get(i);
			sb.append("<Contract><rank>").append(i).append("</rank><contractID>").append(c[0]).append("</contractID><distance>").append(value(c[1], field)).append("</distance></Contract>");
		}
		return sb.append("</contracts></ScanResponse>").toString();
	}

	private String histogram(Map<String, String> q, String field) {
		Map<String, String> filter = parseFilter(q.get("filter"));
		List<double[]> rows = new ArrayList<double[]>(); // value, passes the filter
		for (String[] c : contracts) {
			if (!matches(c, q.get("instrument"), q.get("locations")))
				continue;
			rows.add(new double[] { value(c[1], field), passes(c[1], filter) ? 1 : 0 });
		}
		StringBuilder sb = new StringBuilder("<ScanHistogramResponse><id>").append(esc(q.getOrDefault("id", ""))).append("</id>");
		int filtered = 0;
		for (double[] r : rows)
			filtered += (int) r[1];
		sb.append("<count>").append(rows.size()).append("</count><filtered>").append(filtered).append("</filtered>");
		if (rows.isEmpty())
			return sb.append("<warningText>No contracts match the scan</warningText></ScanHistogramResponse>").toString();
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (double[] r : rows) {
			min = Math.min(min, r[0]);
			max = Math.max(max, r[0]);
		}
		double low = Math.floor(min), high = Math.max(Math.ceil(max), low + 1);
		int bins = Math.max(1, Math.min(MAX_BINS, parseInt(q.get("maxItems"), MAX_BINS)));
		double width = (high - low) / bins;
		sb.append("<realMin>").append(min).append("</realMin><realMax>").append(max).append("</realMax>");
		sb.append("<rangeMin>").append(low).append("</rangeMin><rangeMax>").append(high).append("</rangeMax><histogram>");
		for (int i = 0; i < bins; i++) {
			double end = i == bins - 1 ? high : low + width * (i + 1);
			double start = low + width * i;
			int count = 0, passing = 0;
			for (double[] r : rows) {
				if ((r[0] > start || i == 0) && r[0] <= end) {
					count++;
					passing += (int) r[1];
				}
			}
			sb.append("<Bin><count>").append(count).append("</count><filtered>").append(passing).append("</filtered><end>").append(end).append("</end></Bin>");
		}
		return sb.append("</histogram></ScanHistogramResponse>").toString();
	}

	/** The instrument is the security type (STK, FUT...); a location narrows by exchange when it names one. */
	private static boolean matches(String[] c, String instrument, String locations) {
		String type = instrument == null ? "" : instrument.split("\\.")[0];
		if (!type.isEmpty() && !type.equalsIgnoreCase(c[2]))
			return false;
		if (locations == null || locations.trim().isEmpty())
			return true;
		for (String location : locations.split(",")) {
			String[] parts = location.trim().split("\\.");
			if (parts.length <= 2)
				return true;
			for (int i = 2; i < parts.length; i++) {
				if (parts[i].equalsIgnoreCase(c[3]) || parts[i].equalsIgnoreCase(c[4]))
					return true;
			}
		}
		return false;
	}

	/** The field's value of the symbol now. */
	double value(String symbol, String field) {
		double[] v = values.apply(symbol);
		String f = field.toLowerCase(Locale.ROOT);
		if (f.contains("volume"))
			return v[2];
		if (f.contains("change") || f.contains("perc"))
			return v[1] == 0 ? 0 : Math.round((v[0] - v[1]) / v[1] * 10000) / 100.0;
		return v[0];
	}

	private boolean passes(String symbol, Map<String, String> filter) {
		for (Map.Entry<String, String> e : filter.entrySet()) {
			String code = e.getKey();
			double limit;
			try {
				limit = Double.parseDouble(e.getValue());
			} catch (NumberFormatException x) {
				continue;
			}
			if (code.endsWith("Above") && value(symbol, code.substring(0, code.length() - 5)) <= limit)
				return false;
			if (code.endsWith("Below") && value(symbol, code.substring(0, code.length() - 5)) >= limit)
				return false;
		}
		return true;
	}

	static Map<String, String> parseFilter(String text) {
		Map<String, String> filter = new LinkedHashMap<String, String>();
		if (text == null)
			return filter;
		for (String pair : text.split(";")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				filter.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
		}
		return filter;
	}

	private static int parseInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
