/*
 * Keeps the given TapeLoader and passes it with false to the static TapeLoader.setLoading on each
 * run.
 */
package feature.tape.navigation;

/**
 * Clears the loader's loading flag.
 */
class RefreshTapeTask implements Runnable {
   final TapeLoader owner;
   
   RefreshTapeTask(TapeLoader aLoader) {
      super();
      
      owner = aLoader;
   }

   public void run() {
      TapeLoader.setLoading(owner, false);
   }
}
