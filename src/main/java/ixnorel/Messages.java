package ixnorel;

import trader.common.tag.ColumnTag;

/**
 * Messages shown for values entered in order cells.
 */
public final class Messages {
    public static final ColumnTag NO_VALUE = new ColumnTag("NO_VALUE");

    private Messages() {
    }
}
