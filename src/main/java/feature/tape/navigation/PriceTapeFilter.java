/*
 * Decides, from the price and size column switches, whether a tick counts on its price and whether
 * two ticks differ in price. loadSettings must run first, because accepts and compare only read
 * the switches it sets. Until then both switches are false and every answer is false.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import jhmds.settings.ColumnDescriptions;
import jtable.basic.ColumnSettings;

/**
 * The filter for price.
 */
class PriceTapeFilter implements TapeFilter {
   private boolean enabled;
   private boolean sizeEnabled;
   
   final TapeFilterContext owner;

   PriceTapeFilter(TapeFilterContext aContext) {
      super();
      owner = aContext;
   }
   
   public void loadSettings(ColumnSettings aSettings) {
      enabled = aSettings.isEnabled(ColumnDescriptions.PRICE.getId());
      sizeEnabled = aSettings.isEnabled(ColumnDescriptions.SIZE.getId());
   }
   
   /**
    * Turning the size column on makes this filter accept nothing, even with price on; the
    * direction flag is ignored.
    */
   public boolean accepts(TapeTickData aTick, boolean up) {
      if (this.enabled) {
         if (this.sizeEnabled) {
            return false;
         }
         return aTick.passesPrice();
      }
      return false;
   }
   
   /**
    * A passing tick2 is compared on its price, and a failing tick2 on its last price, which also
    * needs tick1 to pass. Example: tick2 passing at 10.5 against tick1 at 10.25 gives true; at
    * 10.5 each gives false.
    */
   public boolean compare(TapeTickData tick1, TapeTickData tick2, boolean up) {
      if (this.enabled == false) {
         return false;
      }
      if (tick2.passesPrice()) {
         if (tick2.getPrice() != tick1.getPrice()) {
            return true;
         }
      }
      if (tick2.passesPrice() == false) {
         if (tick2.hasLastPrice()) {
            if (tick2.getLastPrice() != tick1.getPrice()) {
               if (tick1.passesPrice()) {
                  return true;
               }
            }
         }
      }
      if (tick2.passesPrice()) {
         return false;
      }
      if (tick2.hasLastPrice()) {
         return false;
      }
      // This final case decides on passesPrice.
      return tick1.passesPrice();
   }
}
