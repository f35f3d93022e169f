/*
 * Fixed TapePosition holding one time from construction. Its end and first times are always zero,
 * it always reports ready, and clear does nothing.
 */
package feature.tape.navigation;

public class TapeTimestamp implements com.ib.chart.timesales.TapePosition {

   private final long time;
   
   public void clear() {
   }

   public long getEndTime() {
      return 0L;
   }

   public long getFirstTime() {
      return 0L;
   }

   public long getTime() {
      return time;
   }
   
   public boolean isReady() {
      return true;
   }
   
   public TapeTimestamp(long aTime) {
      this.time = aTime;
   }

}
