package ixnorel;

import trader.common.tag.ColumnTag;

/**
 * Messages shown for values entered in order cells.
 */
public final class Messages {
    public static final ColumnTag NO_VALUE = new ColumnTag("NO_VALUE");
    public static final Message MISSING_COMBO_LEGS = new Message("MISSING_COMBO_LEGS");
    public static final Message INVALID_COMBO_LEG = new Message("INVALID_COMBO_LEG");
    public static final Message MISSING_COMBO = new Message("MISSING_COMBO");
    public static final Message REQUEST_ACTIVE = new Message("REQUEST_ACTIVE");
    public static final Message SNAPSHOT_WITH_GENERIC_TICKS = new Message("SNAPSHOT_WITH_GENERIC_TICKS");
    public static final Message INVALID_COMBO = new Message("INVALID_COMBO");
    public static final Message COMBO_NOT_ALLOWED = new Message("COMBO_NOT_ALLOWED");
    public static final Message CONTRACT_RESTRICTED = new Message("CONTRACT_RESTRICTED");
    public static final Message ROUTING_NOT_ALLOWED = new Message("ROUTING_NOT_ALLOWED");
    public static final Message PRICE_NOT_ALLOWED = new Message("PRICE_NOT_ALLOWED");
    public static final Message VALUE_NOT_ALLOWED = new Message("VALUE_NOT_ALLOWED");
    public static final Message HEDGE_CURRENCY_MISMATCH = new Message("HEDGE_CURRENCY_MISMATCH");
    public static final Message PRICE_RULE_VIOLATION = new Message("PRICE_RULE_VIOLATION");
    public static final Message CONSENT_REQUIRED = new Message("CONSENT_REQUIRED");
    public static final Message PRICE_CHECK_FAILED = new Message("PRICE_CHECK_FAILED");
    public static final Message NO_ALGO_EXCHANGES = new Message("NO_ALGO_EXCHANGES");

    private Messages() {
    }
}
