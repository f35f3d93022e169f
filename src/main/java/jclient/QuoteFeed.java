package jclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Market data updates of one contract, told to listeners per exchange.
 */
public class QuoteFeed {
    private final Map<String, List<Runnable>> listeners = new ConcurrentHashMap<>();

    public void addListener(String exchange, Runnable listener) {
        List<Runnable> list = listeners.computeIfAbsent(exchange == null ? "" : exchange, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(String exchange, Runnable listener) {
        List<Runnable> list = listeners.get(exchange == null ? "" : exchange);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Runs the listeners of the exchange, and those that named no exchange. */
    public void fireUpdate(String exchange) {
        List<Runnable> list = listeners.get(exchange == null ? "" : exchange);
        if (list != null) {
            for (Runnable listener : list) {
                listener.run();
            }
        }
        if (exchange != null && exchange.length() > 0) {
            fireUpdate(null);
        }
    }
}
