/*
 * Runnable that passes the stored value to the loader's controller through onLoadingFinished when
 * it runs.
 */
package feature.tape.navigation;

class DeferredRefreshTask implements Runnable {
   final boolean value;
   final TapeLoader driver;

   DeferredRefreshTask(final TapeLoader driver, final boolean value) {
      this.driver = driver;
      this.value = value;
   }

   public void run() {
      if (TapeNavigationEvent.EventType.GUARD == 0) {
         // With GUARD at 0, a counter that differs from this loader's request id means the
         // controller has moved on from this request, so the result is not reported.
         if (TapeChartController.getRequestCounter(this.driver.controller).get() != TapeLoader.getRequestId(this.driver)) {
            return;
         }
      }

      this.driver.controller.onLoadingFinished(this.value);
   }
}
