package jclient.record;

/**
 * Kinds of record change that can be flagged per contract or globally. The generic ones also
 * update the generic flag of a set.
 */
public enum RecordChangeEnum {
    NONE(false),
    GENERIC(true),
    NATIVE_LAST(false),
    BID_OPTION_COMPUTATION(false),
    ASK_OPTION_COMPUTATION(false),
    LAST_OPTION_COMPUTATION(false),
    GENERIC_RFQ_BID(true),
    GENERIC_RFQ_ASK(true),
    GENERIC_RFQ_BID_SIZE(true),
    GENERIC_RFQ_ASK_SIZE(true),
    CUSTOMER_MONITOR_SCAN_BID(true),
    CUSTOMER_MONITOR_SCAN_ASK(true),
    CUSTOMER_MONITOR_SCAN_BID_SIZE(true),
    CUSTOMER_MONITOR_SCAN_ASK_SIZE(true),
    CTT_SCAN_BID(true),
    CTT_SCAN_ASK(true),
    CTT_SCAN_BID_SIZE(true),
    CTT_SCAN_ASK_SIZE(true),
    RFQ_SCAN_VALID(true),
    RFQ_SCAN_PX(true),
    RFQ_SCAN_DEALER_ID(true),
    RFQ_SCAN_BID_SIZE(true),
    RFQ_SCAN_ASK_SIZE(true),
    RFQ_SCAN_RESPONSE_VALID(true),
    RFQ_SCAN_RESPONSE_BID(true),
    RFQ_SCAN_RESPONSE_ASK(true),
    RFQ_SCAN_RESPONSE_BID_SIZE(true),
    RFQ_SCAN_RESPONSE_ASK_SIZE(true);

    private final boolean generic;

    RecordChangeEnum(boolean generic) {
        this.generic = generic;
    }

    public boolean isGeneric() {
        return generic;
    }
}
