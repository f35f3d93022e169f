package jfix;

import java.util.Arrays;

/**
 * Identifies a combo by its legs: conid, ratio and side of each, in leg order. Two combos with the
 * same legs have equal keys.
 */
public class ComboKey {

    private final int[] conids;
    private final int[] ratios;
    private final char[] sides;

    public ComboKey(int[] conids, int[] ratios, char[] sides) {
        this.conids = conids.clone();
        this.ratios = ratios.clone();
        this.sides = sides.clone();
    }

    public int getLegCount() {
        return conids.length;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ComboKey)) {
            return false;
        }
        ComboKey other = (ComboKey) o;
        return Arrays.equals(conids, other.conids) && Arrays.equals(ratios, other.ratios)
                && Arrays.equals(sides, other.sides);
    }

    public int hashCode() {
        return 31 * (31 * Arrays.hashCode(conids) + Arrays.hashCode(ratios)) + Arrays.hashCode(sides);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < conids.length; i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(conids[i]).append('_').append(ratios[i]).append('_').append(sides[i]);
        }
        return sb.toString();
    }
}
