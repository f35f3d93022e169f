/*
 * Runnable that steps the controller's navigator backward for the loader's request id, starting
 * 1000 before the given timestamp, with the capacity and column of the loader's current request.
 */
package feature.tape.navigation;

import veldaren.plaf.buttons.NavigationDirection;

class NavigationBackTask implements Runnable {
   final long timestamp;
   final TapeLoader driver;

   NavigationBackTask(final TapeLoader driver, final long timestamp) {
      this.driver = driver;
      this.timestamp = timestamp;
   }

   public void run() {
      TapeChartController.getNavigator(this.driver.controller).step(NavigationDirection.BACKWARD, TapeLoader.getRequestId(this.driver), this.timestamp - 1000L, true, TapeLoader.getRequest(this.driver).getCapacity(), TapeLoader.getRequest(this.driver).getColumn());
   }
}
