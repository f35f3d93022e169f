package jcolumn;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * What the RSI columns share in the column chooser: a() whether the column needs a separate
 * permission (it does: the RSI columns override TickerColumn.needsPermission() to say so), b() the name of its chooser group, c() the tag of that group.
 */
final class DeadlockDetector {
    private DeadlockDetector() {
    }

    static boolean a() {
        return true;
    }

    static String b() {
        return c().b();
    }

    static ColumnTag c() {
        return DateTimeTags.Z2;
    }
}
