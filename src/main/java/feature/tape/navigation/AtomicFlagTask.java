package feature.tape.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

class AtomicFlagTask implements Runnable {
   final AtomicBoolean flag;
   final TapeLoader driver;

   AtomicFlagTask(final TapeLoader driver, final AtomicBoolean flag) {
      this.driver = driver;
      this.flag = flag;
   }

   /**
    * The flag is read when the task runs, not when it is created.
    */
   public void run() {
      TapeLoader.finishLoading(this.driver, this.flag.get());
   }
}
