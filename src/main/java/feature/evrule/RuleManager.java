package feature.evrule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The price rules by key: a rule converts a price by its factor (a price quoted in cents is
 * divided by 100). Evaluating an unknown rule sets the evaluation's error.
 */
public class RuleManager {

	private final Map<String, Double> factors = new ConcurrentHashMap<String, Double>();

	public void setRule(String key, double factor) {
		factors.put(key, factor);
	}

	public RuleManager getEvaluator() {
		return this;
	}

	public void evaluate(String key, String symbol, String context, Evaluator ev) {
		Double factor = key == null ? null : factors.get(key);
		if (factor == null) {
			ev.setError(new IllegalArgumentException("no price rule " + key + " for " + symbol + " (" + context + ")"));
			return;
		}
		ev.setResult(ev.getInput() * factor.doubleValue());
	}
}
