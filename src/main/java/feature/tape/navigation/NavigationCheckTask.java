/*
 * Runnable that applies the loader's current request to the controller and then decides whether to
 * report that request as complete.
 */
package feature.tape.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

class NavigationCheckTask implements Runnable {
   final AtomicBoolean current;
   final TapeLoader driver;

   NavigationCheckTask(final TapeLoader driver, final AtomicBoolean current) {
      this.driver = driver;
      this.current = current;
   }

   public void run() {
      boolean isStateListenerBusy = TapeChartController.applyRequest(this.driver.controller, TapeLoader.getRequest(this.driver));
      // The request is stale when the controller's request counter no longer equals this loader's
      // request id; with GUARD at 0, a stale request clears the flag.
      boolean needToRefresh = TapeChartController.getRequestCounter(this.driver.controller).get() != TapeLoader.getRequestId(this.driver);
      if (TapeNavigationEvent.EventType.GUARD == 0 && needToRefresh) {
         this.current.set(false);
      }

      // A true result from applyRequest triggers fireDataChanged, whether or not the request is
      // stale.
      if (TapeNavigationEvent.EventType.GUARD == 0 && isStateListenerBusy) {
         TapeChartController.fireDataChanged(this.driver.controller);
      }

      // With GUARD at 0 this reduces to the flag alone, so clearing it for a stale request keeps
      // onRequestCompleted from running.
      if ((TapeNavigationEvent.EventType.GUARD != 0 || this.current.get()) && (TapeNavigationEvent.EventType.GUARD == 0 || needToRefresh)) {
         this.driver.controller.onRequestCompleted(TapeLoader.getRequestId(this.driver));
      }

   }
}
