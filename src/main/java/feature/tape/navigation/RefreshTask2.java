/*
 * Runnable that makes its TapeLoader start loading when run.
 */
package feature.tape.navigation;

class RefreshTask2 implements Runnable {
   final TapeLoader loader;

   RefreshTask2(final TapeLoader loader) {
      this.loader = loader;
   }

   public void run() {
      TapeLoader.startLoading(this.loader);
   }
}
