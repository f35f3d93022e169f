package ixnorel;

import trader.common.tag.ColumnTag;

/**
 * Messages shown when a request to the server could not be made.
 */
public final class ExtensionMessages {
    public static final ColumnTag REQUEST_FAILED = new ColumnTag("REQUEST_FAILED");

    private ExtensionMessages() {
    }
}
