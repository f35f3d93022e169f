package jalrorio.strategy;

import optionmodel.Expiry;

/**
 * A pair of expiries, the lower one before the upper one, as a calendar spread spans them.
 */
public class ExpiryRange {
    private final Expiry lower;
    private final Expiry upper;

    private ExpiryRange(Expiry lower, Expiry upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /** The range from lower to upper; null unless lower comes before upper. */
    public static ExpiryRange of(Expiry upper, Expiry lower) {
        if (upper == null || lower == null || lower.compareTo(upper) >= 0) {
            return null;
        }
        return new ExpiryRange(lower, upper);
    }

    public Expiry getLower() {
        return lower;
    }

    public Expiry getUpper() {
        return upper;
    }

    public boolean equals(Object o) {
        return o instanceof ExpiryRange && ((ExpiryRange) o).lower.equals(lower) && ((ExpiryRange) o).upper.equals(upper);
    }

    public int hashCode() {
        return lower.hashCode() * 31 + upper.hashCode();
    }

    public String toString() {
        return lower + "-" + upper;
    }
}
