package jutils.health;

/**
 * One measured value and when it was taken.
 */
public class Sample {
    private final long time;
    private final double value;

    public Sample(double value) {
        this(System.currentTimeMillis(), value);
    }

    public Sample(long time, double value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }
}
