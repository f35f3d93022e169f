/*
 * Decides, from the condition and size column switches, whether a tape tick counts on its
 * condition and whether two ticks differ in it. loadSettings sets both switches, and accepts and
 * compare then read them. Before loadSettings runs, both switches are false and both methods
 * return false.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import jhmds.settings.ColumnDescriptions;
import jtable.basic.ColumnSettings;

/**
 * The filter for conditions.
 */
class ConditionTapeFilter implements TapeFilter {
   private boolean enabled;
   private boolean sizeEnabled;
   
   final TapeFilterContext owner;

   ConditionTapeFilter(TapeFilterContext aContext) {
      super();
      owner = aContext;
   }
   
   public void loadSettings(ColumnSettings aSettings) {
      enabled = aSettings.isEnabled(ColumnDescriptions.CONDITION.getId());
      sizeEnabled = aSettings.isEnabled(ColumnDescriptions.SIZE.getId());
   }
   
   /**
    * Accepts only while condition is on and size is off; the direction flag does not affect the
    * result.
    */
   public boolean accepts(TapeTickData aTick, boolean up) {
      if (this.enabled) {
         if (sizeEnabled) {
            return false;
         }
         return aTick.passesFlagOne();
      }
      return false;
   }
   
   /**
    * Returns true when tick2 passes and its qualifier one differs from tick1's. It also returns
    * true when tick2 fails, its qualifier two differs from tick1's qualifier one, and tick1
    * passes. A failing tick2 with no qualifier two returns whether tick1 passes. Example: tick2
    * passing with qualifier one 5 against tick1's 5 gives false.
    */
   public boolean compare(TapeTickData tick1, TapeTickData tick2, boolean up) {
      if (this.enabled == false) {
         return false;
      }
      if (tick2.passesFlagOne()) {
         if (tick2.getQualifierOne() != tick1.getQualifierOne()) {
            return true;
         }
      }
      if (tick2.passesFlagOne() == false) {
         if (tick2.hasQualifierTwo()) {
            if (tick2.getQualifierTwo() != tick1.getQualifierOne()) {
               if (tick1.passesFlagOne()) {
                  return true;
               }
            }
         }
      }
      if (tick2.passesFlagOne()) {
         return false;
      }
      if (tick2.hasQualifierTwo()) {
         return false;
      }
      return tick1.passesFlagOne();
   }
}
