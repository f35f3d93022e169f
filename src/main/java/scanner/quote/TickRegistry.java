package scanner.quote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.TickListener;

/**
 * The tick listeners of a client by tick tag; ticks of a tag go to each of its listeners once.
 */
public class TickRegistry {
    private final Map<String, List<TickListener>> listeners = new HashMap<String, List<TickListener>>();

    public synchronized void register(String tag, TickListener listener) {
        List<TickListener> list = listeners.get(tag);
        if (list == null) {
            list = new ArrayList<TickListener>();
            listeners.put(tag, list);
        }
        if (!list.contains(listener))
            list.add(listener);
    }

    public synchronized void unregister(String tag, TickListener listener) {
        List<TickListener> list = listeners.get(tag);
        if (list != null)
            list.remove(listener);
    }

    public void fire(String tag, Object value) {
        List<TickListener> list;
        synchronized (this) {
            List<TickListener> l = listeners.get(tag);
            if (l == null)
                return;
            list = new ArrayList<TickListener>(l);
        }
        for (TickListener listener : list)
            listener.onTick(tag, value);
    }
}
