package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Result of a filter operation: the items that contain the filter text.
 */
class FilterResult {
    /**
     * Filter text used to build this result.
     */
    String filterText;
    /**
     * Matching items, sorted by label.
     */
    List matches = new ArrayList();

    /**
     * Returns true if any of the filtered items belongs to this group.
     */
    public boolean anyItemMatches(SelectorGroup group) {
        // Each item of the group is looked up in the matches list with equals, so one call costs
        // group size times match count.
        int depth = SelectorItem.depth;
        boolean matched = false;
        Iterator iterator = group.getItems().iterator();

        while(iterator.hasNext()) {
            SelectorItem item = (SelectorItem)iterator.next();
            // The loop does not stop at the first match, so every item of the group is checked.
            matched |= this.matchesItem(item);
            if (depth != 0) {
                break;
            }

            if (depth != 0) {
                break;
            }
        }

        return matched;
    }

    public boolean matchesItem(SelectorItem item) {
        return this.matches.contains(item);
    }
}
