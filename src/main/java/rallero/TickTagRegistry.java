package rallero;

import java.util.HashMap;
import java.util.Map;

import jconnection.service.ServiceDescriptor;

/**
 * The tick tags of one market data farm. Tags register under their tick type number in a table
 * shared by all farms.
 */
public abstract class TickTagRegistry {

    private static final Map<Integer, Object> tags = new HashMap<Integer, Object>();

    private final ServiceDescriptor farm;

    protected TickTagRegistry(ServiceDescriptor farm) {
        this.farm = farm;
    }

    public static synchronized void register(int tickType, Object tag) {
        tags.put(Integer.valueOf(tickType), tag);
    }

    public static synchronized Object lookup(int tickType) {
        return tags.get(Integer.valueOf(tickType));
    }

    public ServiceDescriptor getFarm() {
        return farm;
    }

    /** The service this registry's connection reaches. */
    public ServiceDescriptor getEndpoint() {
        return farm;
    }

    public abstract void disconnect();
}
