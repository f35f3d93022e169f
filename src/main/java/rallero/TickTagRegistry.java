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

    // local tick tags of this farm: the tags a farm server tag stands for, per request, and what each delivers
    private final Map<Object, java.util.List<jclient.TagKey>> localTags = new java.util.concurrent.ConcurrentHashMap<Object, java.util.List<jclient.TagKey>>();
    private final Map<jclient.TagKey, TickTagInfo> tagInfos = new java.util.concurrent.ConcurrentHashMap<jclient.TagKey, TickTagInfo>();

    public void addLocalTag(jclient.TagKey serverTag, jccp.MarketDataRequest request, jclient.TagKey localTag, TickTagInfo info) {
        localTags.computeIfAbsent(java.util.Arrays.asList(serverTag, request), k -> new java.util.concurrent.CopyOnWriteArrayList<jclient.TagKey>()).add(localTag);
        tagInfos.put(localTag, info);
    }

    public java.util.List<jclient.TagKey> getLocalTags(jclient.TagKey serverTag, jccp.MarketDataRequest request) {
        java.util.List<jclient.TagKey> tags = localTags.get(java.util.Arrays.asList(serverTag, request));
        return tags == null ? java.util.Collections.<jclient.TagKey>emptyList() : tags;
    }

    public TickTagInfo getTagInfo(jclient.TagKey localTag) {
        return localTag == null ? null : tagInfos.get(localTag);
    }
}
