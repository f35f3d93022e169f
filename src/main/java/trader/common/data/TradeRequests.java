package trader.common.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The contract requests waiting for an answer, by their request id (320); an answer takes its request away. */
public class TradeRequests {
	private final Map<String, TradeRequest> pending = new ConcurrentHashMap<String, TradeRequest>();

	public void register(String id, TradeRequest request) {
		pending.put(id, request);
	}

	public TradeRequest remove(String id) {
		return id == null ? null : pending.remove(id);
	}
}
