package feature.algotrader.movingaverages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The moving averages the listeners registered for; a value computed for a request goes to each
 * listener registered for an equal request.
 */
public final class MovingAverageService {
	private static final Map<MovingAverageListener, MovingAverageRequest> REQUESTS = new ConcurrentHashMap<MovingAverageListener, MovingAverageRequest>();

	private MovingAverageService() {
	}

	public static void register(MovingAverageListener listener, MovingAverageRequest request) {
		REQUESTS.put(listener, request);
	}

	public static void unregister(MovingAverageListener listener) {
		REQUESTS.remove(listener);
	}

	public static MovingAverageRequest getRequest(MovingAverageListener listener) {
		return REQUESTS.get(listener);
	}

	/** Hands a computed value to the listeners of the average with the id. */
	public static void publish(String id, double value) {
		for (Map.Entry<MovingAverageListener, MovingAverageRequest> e : REQUESTS.entrySet()) {
			if (e.getValue().getId().equals(id)) {
				e.getKey().updateValue(value);
			}
		}
	}
}
