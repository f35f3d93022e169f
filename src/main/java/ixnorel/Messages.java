package ixnorel;

import trader.common.tag.ColumnTag;

/**
 * Messages shown for values entered in order cells.
 */
public final class Messages {
    public static final ColumnTag NO_VALUE = new ColumnTag("NO_VALUE");
    public static final ColumnTag MISSING_COMBO_LEGS = new ColumnTag("MISSING_COMBO_LEGS");
    public static final ColumnTag INVALID_COMBO_LEG = new ColumnTag("INVALID_COMBO_LEG");
    public static final ColumnTag MISSING_COMBO = new ColumnTag("MISSING_COMBO");
    public static final ColumnTag REQUEST_ACTIVE = new ColumnTag("REQUEST_ACTIVE");
    public static final ColumnTag SNAPSHOT_WITH_GENERIC_TICKS = new ColumnTag("SNAPSHOT_WITH_GENERIC_TICKS");
    public static final ColumnTag INVALID_COMBO = new ColumnTag("INVALID_COMBO");
    public static final ColumnTag COMBO_NOT_ALLOWED = new ColumnTag("COMBO_NOT_ALLOWED");
    public static final ColumnTag CONTRACT_RESTRICTED = new ColumnTag("CONTRACT_RESTRICTED");
    public static final ColumnTag ROUTING_NOT_ALLOWED = new ColumnTag("ROUTING_NOT_ALLOWED");
    public static final ColumnTag PRICE_NOT_ALLOWED = new ColumnTag("PRICE_NOT_ALLOWED");
    public static final ColumnTag VALUE_NOT_ALLOWED = new ColumnTag("VALUE_NOT_ALLOWED");
    public static final ColumnTag HEDGE_CURRENCY_MISMATCH = new ColumnTag("HEDGE_CURRENCY_MISMATCH");
    public static final ColumnTag PRICE_RULE_VIOLATION = new ColumnTag("PRICE_RULE_VIOLATION");
    public static final ColumnTag CONSENT_REQUIRED = new ColumnTag("CONSENT_REQUIRED");
    public static final ColumnTag PRICE_CHECK_FAILED = new ColumnTag("PRICE_CHECK_FAILED");
    public static final ColumnTag NO_ALGO_EXCHANGES = new ColumnTag("NO_ALGO_EXCHANGES");

    private Messages() {
    }
}
