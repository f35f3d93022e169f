/*
 * Tape filter for volume, enabled when the table shows volume, price-volume or spread, and it
 * accepts ticks that have a volume. Compare reports a change when the current volume differs from
 * best's volume or, if best has none, from its previous volume.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnTable;

class VolumeRuleFilter implements TapeFilter
{
   final TapeFilterContext context;
   private boolean enabled;

   VolumeRuleFilter(TapeFilterContext context)
   {
      this.context = context;
   }

   @Override public void loadSettings(ColumnTable table)
   {
      enabled = table.containsAny(new int[] {
         ColumnDescriptions.VOLUME.getId(),
         ColumnDescriptions.PRICE_VOLUME.getId(),
         ColumnDescriptions.SPREAD.getId()
      });
   }

   @Override public boolean accepts(TapeTickData data, boolean newTick)
   {
      if (!this.enabled)
         return false;
      return data.hasVolume();
   }

   @Override public boolean compare(TapeTickData current, TapeTickData best, boolean hasBest)
   {
      if (!enabled)
         return false;

      // When best has a volume, only that value matters: equal volumes return false without
      // checking the previous volume.
      if (best.hasVolume() && best.getVolume() != current.getVolume())
         return true;

      if (best.hasVolume())
         return false;

      // Current must have a volume to differ from best's previous volume.
      if (best.hasPreviousVolume() && best.getPreviousVolume() != current.getVolume() && current.hasVolume())
         return true;

      if (best.hasPreviousVolume())
         return false;

      // If best has neither value, any current volume counts as a change.
      return current.hasVolume();
   }
}
