package torlerel;

/**
 * How a tag validity check may be relaxed: NONE checks everything, IGNORE_DATA_PERMISSION_CHECK
 * skips the market data permission test.
 */
public enum AbstractTorleRelTag$OverrideValidityCheck {
   NONE,
   IGNORE_DATA_PERMISSION_CHECK
}
