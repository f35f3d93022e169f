/*
 * Decides, from the volume and extended volume columns, whether a tick counts on its volume and
 * whether two ticks differ in volume. loadSettings turns the filter on when either column is
 * enabled. Unlike the price and condition filters, the size column has no effect here. accepts and
 * compare return false until loadSettings has enabled the filter.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import jhmds.settings.ColumnDescriptions;
import jtable.basic.ColumnSettings;

/**
 * The filter for volume.
 */
class VolumeTapeFilter implements TapeFilter {
   private boolean enabled;

   final TapeFilterContext owner;
   
   VolumeTapeFilter(TapeFilterContext aContext) {
      super();
      owner = aContext;
   }
   
   public void loadSettings(ColumnSettings aSettings) {
      enabled = aSettings.isAnyEnabled(new int[] {
         ColumnDescriptions.VOLUME.getId(),
         ColumnDescriptions.VOLUME_EXTENDED.getId()
      });
   }
   
   public boolean accepts(TapeTickData aTick, boolean up) {
      if (this.enabled) {
         return aTick.passesVolume();
      }
      return false;
   }
   
   /**
    * A passing tick2 is compared on its volume, and a failing tick2 on its last volume, which also
    * needs tick1 to pass. Example: failing tick2 with last volume 300 against passing tick1 at 500
    * gives true.
    */
   public boolean compare(TapeTickData tick1, TapeTickData tick2, boolean up) {
      if (this.enabled == false) {
         return false;
      }
      if (tick2.passesVolume()) {
         if (tick2.getVolume() != tick1.getVolume()) {
            return true;
         }
      }
      if (tick2.passesVolume() == false) {
         if (tick2.hasLastVolume()) {
            if (tick2.getLastVolume() != tick1.getVolume()) {
               if (tick1.passesVolume()) {
                  return true;
               }
            }
         }
      }
      // From here tick1 alone decides, and only when tick2 fails and has no last volume.
      if (tick2.passesVolume()) {
         return false;
      }
      if (tick2.hasLastVolume()) {
         return false;
      }
      return tick1.passesVolume();
   }
}
