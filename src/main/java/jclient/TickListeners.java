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
    private final ErrorCodes contract;

    public TickListeners() {
        this(null);
    }

    /** The listeners of the contract's ticks; a generic tick kind subscribed is asked of the server for it. */
    public TickListeners(ErrorCodes contract) {
        this.contract = contract;
    }

    /**
     * Adds the listener of the generic tick kind; the first one asks the server for the kind's
     * ticks, whose value goes to the contract's generic tick value.
     */
    public void subscribe(torlerel.TorleRelType type, Object listener) {
        add(type.name(), listener);
        ClientApplication app = ClientApplication.getInstance();
        if (contract != null && app != null) {
            app.subscribeTicks(contract, java.util.Collections.singleton((torlerel.TorleRelTag) new torlerel.GenericValueTick(type)));
        }
    }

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

    /** Removes the listener from every tag; a generic tick kind left without listeners is cancelled at the server. */
    public void removeListener(Object listener) {
        List<torlerel.TorleRelType> unused = new ArrayList<torlerel.TorleRelType>();
        synchronized (this) {
            for (Map.Entry<String, List<Object>> e : byTag.entrySet()) {
                if (e.getValue().remove(listener) && e.getValue().isEmpty()) {
                    for (torlerel.TorleRelType type : torlerel.TorleRelType.values())
                        if (type.name().equals(e.getKey()) && type.getId() > 0)
                            unused.add(type);
                }
            }
        }
        ClientApplication app = ClientApplication.getInstance();
        for (torlerel.TorleRelType type : unused)
            if (contract != null && app != null)
                app.unsubscribeTick(contract, type.getId());
    }

    public synchronized List<Object> get(String tag) {
        List<Object> list = byTag.get(tag);
        return list == null ? new ArrayList<Object>() : new ArrayList<Object>(list);
    }
}
