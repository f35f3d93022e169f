package feature.algotrader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of an accumulate/distribute algo order, by name.
 */
public class AccDistFields {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void put(String name, String value) {
		values.put(name, value);
	}

	public String get(String name) {
		return values.get(name);
	}

	public Map<String, String> getValues() {
		return values;
	}
}
