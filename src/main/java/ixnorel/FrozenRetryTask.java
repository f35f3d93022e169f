package ixnorel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tries a request that went frozen (too many regular requests) again after a while: it switches
 * back to regular data when the limit allows it.
 */
class FrozenRetryTask extends TimerTask {
   static final long RETRY_MILLIS = 30000;
   private static final Timer TIMER = new Timer("API frozen data retry", true);

   private final OptionComputationSubscription subscription;
   private final Runnable onRetry;

   FrozenRetryTask(OptionComputationSubscription subscription, Runnable onRetry) {
      this.subscription = subscription;
      this.onRetry = onRetry;
   }

   public void run() {
      if (onRetry != null) {
         onRetry.run();
      }
      subscription.switchMarketDataMode(true);
   }

   static void schedule(FrozenRetryTask task) {
      TIMER.schedule(task, RETRY_MILLIS);
   }

   static void cancel(FrozenRetryTask task) {
      task.cancel();
   }
}
