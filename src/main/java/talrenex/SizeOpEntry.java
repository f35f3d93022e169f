package talrenex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size operation on a trade: its attributes (e.g. "Quantity") by name.
 */
public class SizeOpEntry {
	private final TradeId id;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public SizeOpEntry(TradeId id) {
		this.id = id;
	}

	public void set(String name, String value) {
		values.put(name, value);
	}
}
