/*
 * Holds one TapeLoader and, whenever run is called, calls TapeLoader.setLoading on it with false.
 */
package feature.tape.navigation;

/**
 * Clears the loader's loading flag.
 */
class ReloadTapeTask implements Runnable {
   final TapeLoader owner;
   
   ReloadTapeTask(TapeLoader aLoader) {
      super();
      
      owner = aLoader;
   }

   public void run() {
      TapeLoader.setLoading(owner, false);
   }
}
