package torlerel;

/**
 * Which generic ticks a data record asks for: all of them, none, or one generic tick kind (the
 * fixed income tick of bonds, the monitored tick).
 */
public enum TorleRelType {
    ALL(null),
    NONE(null),
    FIXED_INCOME(TorleRel.PRIMARY_BOND_TICK),
    MONITORED(TorleRel.MONITORED);

    private final TorleRel tick;

    private TorleRelType(TorleRel tick) {
        this.tick = tick;
    }

    /** The generic tick number of the kind; -1 for ALL and NONE. */
    public int getId() {
        return tick == null ? -1 : tick.getId();
    }

    public String getName() {
        return tick == null ? name() : tick.getName();
    }
}
