package jcolumn;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * What the RSI columns share in the column chooser: needsPermission() whether the column needs a separate
 * permission (it does: the RSI columns override TickerColumn.needsPermission() to say so), groupName() the name of its chooser group, groupTag() the tag of that group.
 */
final class DeadlockDetector {
    private DeadlockDetector() {
    }

    static boolean needsPermission() {
        return true;
    }

    static String groupName() {
        return groupTag().text();
    }

    static ColumnTag groupTag() {
        return DateTimeTags.Z2;
    }
}
