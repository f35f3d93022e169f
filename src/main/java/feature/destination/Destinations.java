package feature.destination;

import java.util.HashMap;
import java.util.Map;

/**
 * The destinations known to the session, by code and kind.
 */
public class Destinations {
    private final Map<String, DestinationInfo> destinations = new HashMap<String, DestinationInfo>();

    public synchronized void add(DestinationInfo destination) {
        destinations.put(key(destination.getId(), destination.getType()), destination);
    }

    /** The destination of that code and kind, or null when it is not known. */
    public synchronized DestinationInfo find(String id, DestinationType type) {
        return id == null ? null : destinations.get(key(id, type));
    }

    private static String key(String id, DestinationType type) {
        return type + ":" + id;
    }
}
