package jclient;

/**
 * The market depth size and sequence last asked for on a row; Double.MAX_VALUE and
 * Integer.MAX_VALUE until one is asked for.
 */
public class DepthPreferences {
    private volatile double size = Double.MAX_VALUE;
    private volatile int sequence = Integer.MAX_VALUE;

    public double size() {
        return size;
    }

    public int sequence() {
        return sequence;
    }

    public void set(double size, int sequence) {
        this.size = size;
        this.sequence = sequence;
    }
}
