package rallero;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;
import jclient.Contract2;
import jclient.TagKey;
import jutils.Logger;
import torlerel.TorleRelSubscription;

/**
 * The handler of one farm connection's market data: what the farm sends comes in through the
 * abstract methods; the tick groups per farm server are kept here.
 */
abstract class BaseFeedHandler {
    private final String conid;
    private final Object owner;
    private final Object settings;
    private final Object tickLock = new Object();
    private final Map<Integer, TickGroup> tickGroups = new ConcurrentHashMap<Integer, TickGroup>();

    protected BaseFeedHandler(String conid, Object owner, Object settings) {
        this.conid = conid;
        this.owner = owner;
        this.settings = settings;
    }

    public String getConid() {
        return conid;
    }

    public Object getOwner() {
        return owner;
    }

    public Object getSettings() {
        return settings;
    }

    public abstract void handleAuthMessage(byte[] buffer, int offset, int length);

    public abstract void processMessage(String text, byte[] data, int length);

    protected abstract void handleRawData(byte[] data, int offset, int length);

    protected abstract void handleLastInfo(String lastInfo);

    protected abstract void processTicks(int serverId, TagKey serverTag, double minTick);

    protected abstract void processUpdate(MarketDataUpdate update);

    protected abstract void reset();

    protected abstract void forwardText(String text);

    protected abstract void forwardMessage(ServiceMessage msg);

    public abstract void forwardEvent(ServiceEvent event);

    protected Object getTickLock() {
        return tickLock;
    }

    protected Object getTickGroup(int serverId) {
        return tickGroups.get(serverId);
    }

    protected void putTickGroup(int serverId, TickGroup group) {
        tickGroups.put(serverId, group);
    }

    /** The farm server's min tick for the contract. */
    protected void applyMinTick(int serverId, double minTick, Contract2 contract) {
        TickGroup group = tickGroups.get(serverId);
        if (group != null)
            group.setMinTick(minTick);
        if (MarketDataDebug.isEnabled())
            Logger.log("Min tick " + minTick + " of server " + serverId + " for " + contract);
    }

    /** A local tag with no info: the farm server no longer ticks it here. */
    protected void removeTag(int serverId, TagKey tag) {
        Logger.log("Removed tag " + tag + " of server " + serverId);
    }

    /** A generic tick subscription joins the farm server's ticks. */
    protected boolean deliverTorleRel(int serverId, double minTick, TorleRelSubscription subscription,
            MarketDataType updateType, boolean fromDispatch) {
        if (MarketDataDebug.isEnabled())
            Logger.log("Generic ticks of server " + serverId + " for " + subscription);
        return true;
    }

    protected void notifyTick(TorleRelSubscription subscription) {
        notifyTick((TickEvent) null);
    }

    protected void notifyTick(TickEvent tick) {
    }
}
