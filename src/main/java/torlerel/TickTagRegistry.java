package torlerel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tick tags by tick type number, so an incoming generic tick finds the tag that decodes it.
 */
public final class TickTagRegistry {
    private static final Map<Integer, TorleRelTag> TAGS = new ConcurrentHashMap<Integer, TorleRelTag>();

    private TickTagRegistry() {
    }

    public static void register(int tickType, TorleRelTag tag) {
        TAGS.put(tickType, tag);
    }

    public static TorleRelTag get(int tickType) {
        return TAGS.get(tickType);
    }
}
