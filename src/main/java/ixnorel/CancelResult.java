package ixnorel;

import java.util.List;

/**
 * The result of cancelling a market data request: its status, and the generic ticks it keeps.
 */
class CancelResult {
   static final CancelResult STOPPED = new CancelResult(RejectStatus$SubscriptionStatus.STOPPED_OBSERVING, java.util.Collections.<String>emptyList());

   private final RejectStatus$SubscriptionStatus status;
   private final List<String> tickIds;

   CancelResult(RejectStatus$SubscriptionStatus status, List<String> tickIds) {
      this.status = status;
      this.tickIds = tickIds;
   }

   RejectStatus$SubscriptionStatus getStatus() {
      return status;
   }

   List<String> getTickIds() {
      return tickIds;
   }
}
