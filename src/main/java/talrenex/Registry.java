package talrenex;

import java.util.HashMap;
import java.util.Map;

/** The trade contexts by the settle date of the group orders they hold. */
public class Registry {
	private final Map<Object, TradeContext> contexts = new HashMap<Object, TradeContext>();

	public synchronized void register(Object key, TradeContext context) {
		if (key != null) {
			contexts.put(key, context);
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized <R> R findContext(Object a0) {
		return a0 == null ? null : (R) contexts.get(a0);
	}
}
