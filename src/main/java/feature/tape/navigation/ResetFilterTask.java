/*
 * Runnable that finishes its TapeLoader's loading with the flag false.
 */
package feature.tape.navigation;

class ResetFilterTask implements Runnable {
   final TapeLoader driver;

   ResetFilterTask(final TapeLoader driver) {
      this.driver = driver;
   }

   public void run() {
      TapeLoader.finishLoading(this.driver, false);
   }
}
