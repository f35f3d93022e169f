package jclient;

/**
 * One value of a contract's last trade (its price or its size), as a tick.
 */
public class LastTick {
    private final double value;

    LastTick(double value) {
        this.value = value;
    }

    /** The tick itself: the last one. */
    public LastTick getLast() {
        return this;
    }

    public double getValue() {
        return value;
    }

    public String toString() {
        return value == Double.MAX_VALUE ? "-" : String.valueOf(value);
    }
}
