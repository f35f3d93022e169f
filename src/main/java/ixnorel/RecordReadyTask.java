package ixnorel;

/**
 * The record of a request became ready: its data goes out at once.
 */
class RecordReadyTask implements Runnable {
   private final OptionComputationSubscription subscription;

   RecordReadyTask(OptionComputationSubscription subscription) {
      this.subscription = subscription;
   }

   public void run() {
      subscription.onComputationChanged();
   }
}
