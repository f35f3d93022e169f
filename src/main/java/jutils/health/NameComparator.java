package jutils.health;

/**
 * The sum and count of a set of samples.
 */
class NameComparator {
    private final double total;
    private final int count;

    NameComparator(double total, int count) {
        this.total = total;
        this.count = count;
    }

    /** NaN when there are no samples. */
    static double average(NameComparator a) {
        return a.count == 0 ? Double.NaN : a.total / a.count;
    }

    static double total(NameComparator a) {
        return a.total;
    }
}
