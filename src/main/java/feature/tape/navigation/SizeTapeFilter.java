/*
 * Decides, from the size column switch alone, whether a tick counts on its size and whether two
 * ticks differ in size. loadSettings sets the switch that accepts and compare read, so it must run
 * first. Until then every answer is false.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import jhmds.settings.ColumnDescriptions;
import jtable.basic.ColumnSettings;

/**
 * The filter for size.
 */
class SizeTapeFilter implements TapeFilter {
   private boolean enabled;
   
   final TapeFilterContext owner;

   SizeTapeFilter(TapeFilterContext aContext) {
      super();
      owner = aContext;
   }
   
   public void loadSettings(ColumnSettings aSettings) {
      enabled = aSettings.isEnabled(ColumnDescriptions.SIZE.getId());
   }
   
   public boolean accepts(TapeTickData aTick, boolean up) {
      if (this.enabled) {
         return aTick.passesSize();
      }
      return false;
   }
   
   /**
    * A passing tick2 is compared on its size, and a failing tick2 on its last size, which also
    * needs tick1 to pass. Example: tick2 passing with size 200 against tick1's 100 gives true; 100
    * each gives false.
    */
   public boolean compare(TapeTickData tick1, TapeTickData tick2, boolean up) {
      if (this.enabled == false) {
         return false;
      }
      if (tick2.passesSize()) {
         if (tick2.getSize() != tick1.getSize()) {
            return true;
         }
      }
      if (tick2.passesSize() == false) {
         if (tick2.hasLastSize()) {
            if (tick2.getLastSize() != tick1.getSize()) {
               if (tick1.passesSize()) {
                  return true;
               }
            }
         }
      }
      if (tick2.passesSize()) {
         return false;
      }
      // As in the volume filter, a tick2 with a last size ends in false here.
      if (tick2.hasLastSize()) {
         return false;
      }
      return tick1.passesSize();
   }
}
