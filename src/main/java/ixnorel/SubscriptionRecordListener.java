package ixnorel;

import jclient.DataRecord;
import jclient.SessionRecordListener;

/**
 * Hands the changes of a request's record to its subscription.
 */
class SubscriptionRecordListener implements SessionRecordListener {
   private final OptionComputationSubscription subscription;
   private final ViewOwnership ownership;

   SubscriptionRecordListener(OptionComputationSubscription subscription, ViewOwnership ownership) {
      this.subscription = subscription;
      this.ownership = ownership;
   }

   public void onRecordChanged(DataRecord record) {
      subscription.bind(record);
   }

   ViewOwnership getOwnership() {
      return ownership;
   }
}
