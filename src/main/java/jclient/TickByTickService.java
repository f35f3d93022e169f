package jclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tick-by-tick data of contracts: who gets each contract's trades one by one.
 */
public class TickByTickService {
	private final Map<ErrorCodes, List<Object>> subscribers = new ConcurrentHashMap<ErrorCodes, List<Object>>();

	public void subscribe(ErrorCodes contract, Object subscriber) {
		subscribers.computeIfAbsent(contract, c -> new CopyOnWriteArrayList<Object>()).add(subscriber);
	}

	public void unsubscribe(ErrorCodes contract, Object subscriber) {
		List<Object> list = subscribers.get(contract);
		if (list != null) {
			list.remove(subscriber);
			if (list.isEmpty()) {
				subscribers.remove(contract);
			}
		}
	}

	public boolean isSubscribed(ErrorCodes contract) {
		return subscribers.containsKey(contract);
	}
}
