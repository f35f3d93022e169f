package jclient.record;

/**
 * Market data record of one contract: whether its data is live or frozen. refresh marks a change
 * that its observers pick up.
 */
public class MarketRecord implements jclient.RecordElement {

    public static boolean FLAG;

    private volatile boolean live;
    private volatile boolean frozen;
    private volatile int version;

    public boolean isLive() {
        return live;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public int getVersion() {
        return version;
    }

    public static void setLive(MarketRecord record, boolean live) {
        record.live = live;
    }

    public static void setFrozen(MarketRecord record, boolean frozen) {
        record.frozen = frozen;
    }

    public static void refresh(MarketRecord record) {
        record.version++;
    }

    private volatile jclient.IRecObservable$MomentarilyType momentarily = jclient.IRecObservable$MomentarilyType.NONE;
    private final RecordObservable observable = new RecordObservable();

    public jclient.IRecObservable$MomentarilyType getMomentarily() {
        return momentarily;
    }

    public static void setMomentarily(MarketRecord record, jclient.IRecObservable$MomentarilyType type) {
        record.momentarily = type;
    }

    /** Who hears of the record's access level changes. */
    public static RecordObservable observable(MarketRecord record) {
        return record.observable;
    }
}
