package scanner.sidecar.vehicle.fields.selector;

import java.util.Comparator;

/**
 * Comparator that orders {@link SelectorItem} instances by their tooltip label.
 */
class ItemNameComparator implements Comparator {
    public int compareItems(SelectorItem first, SelectorItem second) {
        // Case-sensitive natural string order, so "Zed" sorts before "apple". Both tooltips must
        // be non-null.
        return first.getTooltip().compareTo(second.getTooltip());
    }

    public int compare(Object first, Object second) {
        return compareItems((SelectorItem) first, (SelectorItem) second);
    }
}
