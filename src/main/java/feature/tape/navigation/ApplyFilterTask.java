/*
 * Runnable that tells its TapeLoader to finish loading with the flag false.
 */
package feature.tape.navigation;

class ApplyFilterTask implements Runnable {
   final TapeLoader driver;

   ApplyFilterTask(final TapeLoader driver) {
      this.driver = driver;
   }

   public void run() {
      TapeLoader.finishLoading(this.driver, false);
   }
}
