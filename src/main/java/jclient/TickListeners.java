package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners of a contract's ticks by tick tag.
 */
public class TickListeners {
    private final Map<String, List<Object>> byTag = new HashMap<String, List<Object>>();

    public synchronized void add(String tag, Object listener) {
        List<Object> list = byTag.get(tag);
        if (list == null) {
            list = new ArrayList<Object>();
            byTag.put(tag, list);
        }
        if (!list.contains(listener))
            list.add(listener);
    }

    public synchronized void remove(String tag, Object listener) {
        List<Object> list = byTag.get(tag);
        if (list != null)
            list.remove(listener);
    }

    public void addListener(String tag, Object listener) {
        add(tag, listener);
    }

    /** Removes the listener from every tag. */
    public synchronized void removeListener(Object listener) {
        for (List<Object> list : byTag.values())
            list.remove(listener);
    }

    public synchronized List<Object> get(String tag) {
        List<Object> list = byTag.get(tag);
        return list == null ? new ArrayList<Object>() : new ArrayList<Object>(list);
    }
}
