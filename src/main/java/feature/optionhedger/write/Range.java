package feature.optionhedger.write;

/**
 * The values from min to max, both included; a null end is open.
 */
public class Range {

    private final Comparable min;
    private final Comparable max;

    public Range(Comparable min, Comparable max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(Comparable value) {
        if (value == null) {
            return min == null && max == null;
        }
        return (min == null || min.compareTo(value) <= 0) && (max == null || max.compareTo(value) >= 0);
    }

    public String toString() {
        return (min == null ? "" : min.toString()) + "-" + (max == null ? "" : max.toString());
    }
}
