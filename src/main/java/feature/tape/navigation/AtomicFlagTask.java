/*
 * Runnable that finishes its TapeLoader's loading with the value the AtomicBoolean holds when the
 * task runs, not the value it held when the task was built.
 */
package feature.tape.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

class AtomicFlagTask implements Runnable {
   final AtomicBoolean current;
   final TapeLoader driver;

   AtomicFlagTask(final TapeLoader driver, final AtomicBoolean current) {
      this.driver = driver;
      this.current = current;
   }

   public void run() {
      TapeLoader.finishLoading(this.driver, this.current.get());
   }
}
