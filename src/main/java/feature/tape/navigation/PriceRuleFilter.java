/*
 * Tape filter for price ticks. It is enabled only when the column table shows price, price-volume
 * or spread, and then it accepts ticks that carry a price. Compare reports a change when the
 * current price differs from the best tick's price or, if best has none, from its previous price.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnTable;

class PriceRuleFilter implements TapeFilter
{
   final TapeFilterContext context;
   private boolean enabled;

   PriceRuleFilter(TapeFilterContext context)
   {
      this.context = context;
   }

   @Override public void loadSettings(ColumnTable table)
   {
      enabled = table.containsAny(new int[] {
         ColumnDescriptions.PRICE.getId(),
         ColumnDescriptions.PRICE_VOLUME.getId(),
         ColumnDescriptions.SPREAD.getId()
      });
   }

   @Override public boolean accepts(TapeTickData data, boolean newTick)
   {
      // When disabled, both methods return false whatever the tick holds.
      if (!this.enabled)
         return false;
      return data.hasPrice();
   }

   @Override public boolean compare(TapeTickData current, TapeTickData best, boolean hasBest)
   {
      if (!enabled)
         return false;

      if (best.hasPrice() && best.getPrice() != current.getPrice())
         return true;

      if (best.hasPrice())
         return false;

      // With no price on best, its previous price is the reference, and current must have a price
      // to count as different.
      if (best.hasPreviousPrice() && best.getPreviousPrice() != current.getPrice() && current.hasPrice())
         return true;

      if (best.hasPreviousPrice())
         return false;

      // If best has neither value, any current price counts as a change.
      return current.hasPrice();
   }
}
