package jclient;

/**
 * A contract's market state as its listeners see it: whether trading is halted. Changes reach
 * the listeners when the snapshot is published.
 */
public abstract class MarketSnapshot {
    private volatile boolean halted;

    public boolean isHalted() {
        return halted;
    }

    /** 1 halts, 0 resumes. */
    public void setHalted(int halted) {
        this.halted = halted != 0;
    }

    public abstract void publish();
}
