/*
 * Comparator that orders CorporateHotkeyEntry objects by CorporateHotkeyEntry.weightOf, largest
 * weight first.
 */
package trader.rebalance.portfolio;

import java.util.Comparator;

class DescendingValueComparator implements Comparator {
    final TopWeightsSummary summary;

    DescendingValueComparator(TopWeightsSummary topweightssummary) {
        summary = topweightssummary;
    }

    public int compareValues(CorporateHotkeyEntry first, CorporateHotkeyEntry second) {
        double firstWeight = CorporateHotkeyEntry.weightOf(first);
        double secondWeight = CorporateHotkeyEntry.weightOf(second);
        // Negating Double.compare reverses the order: weights 5.0 and 2.0 compare as -1, so 5.0
        // sorts first. NaN, which Double.compare ranks above all numbers, therefore sorts ahead of
        // them.
        return -Double.compare(firstWeight, secondWeight);
    }

    public int compare(Object o, Object o1) {
        return compareValues((CorporateHotkeyEntry) o, (CorporateHotkeyEntry) o1);
    }
}
