package ixnorel;

/**
 * How a cancelled market data request ends: it stops observing its record, or keeps observing for
 * the ticks that can't be cancelled.
 */
enum RejectStatus$SubscriptionStatus {
   STOPPED_OBSERVING,
   KEEPING_PERMISSION_AWARE_OBSERVING
}
