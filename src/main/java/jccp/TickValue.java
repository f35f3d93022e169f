package jccp;

/** The value of one tick field as the feed sends it, with the version of the quote it belongs to. */
public class TickValue {
    private final int version;
    private final double value;

    public TickValue(int version, double value) {
        this.version = version;
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
