package jclient.record;

/**
 * Which market data a contract may show: real-time, delayed, or (restricted) none. Set from the
 * account's permissions; a new contract is entitled to both real-time and delayed data.
 */
public class MarketDataEntitlements {
    private volatile boolean realtime = true;
    private volatile boolean delayed = true;
    private volatile boolean restricted;
    private volatile boolean known;

    /** The account's permissions were set: until then they are not known. */
    public boolean isAvailable() {
        return known;
    }

    public boolean hasRealtime() {
        return realtime;
    }

    public boolean hasDelayed() {
        return delayed;
    }

    /** Some market data may be shown: not restricted, and real-time or delayed. */
    public boolean isGranted() {
        return !restricted && (realtime || delayed);
    }

    /** An outside program may get the contract's data: some market data is granted. */
    public boolean allowsApiData() {
        return isGranted();
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void set(boolean realtime, boolean delayed, boolean restricted) {
        this.realtime = realtime;
        this.delayed = delayed;
        this.restricted = restricted;
        this.known = true;
    }
}
