package jclient.record;

/**
 * State flags of a top-of-book record: dead, halted or stale data is not current.
 */
public class TopData {
    public static final TopData LIVE = new TopData(false, false, false);

    private final boolean dead;
    private final boolean halted;
    private final boolean stale;

    public TopData(boolean dead, boolean halted, boolean stale) {
        this.dead = dead;
        this.halted = halted;
        this.stale = stale;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isHalted() {
        return halted;
    }

    public boolean isStale() {
        return stale;
    }
}
