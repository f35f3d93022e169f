/*
 * Tape filter for spread, enabled only when the spread column is shown, and it accepts ticks that
 * have a spread. Compare reports a change when the current spread differs from best's spread or,
 * if best has none, from its previous spread.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnTable;

class SpreadRuleFilter implements TapeFilter
{
   final TapeFilterContext context;
   private boolean enabled;

   SpreadRuleFilter(TapeFilterContext context)
   {
      this.context = context;
   }

   @Override public void loadSettings(ColumnTable table)
   {
      enabled = table.contains(ColumnDescriptions.SPREAD.getId());
   }

   @Override public boolean accepts(TapeTickData data, boolean newTick)
   {
      if (!this.enabled)
         return false;
      return data.hasSpread();
   }

   @Override public boolean compare(TapeTickData current, TapeTickData best, boolean hasBest)
   {
      if (!enabled)
         return false;

      // A spread on best decides the result alone, and previous spread is not consulted.
      if (best.hasSpread() && best.getSpread() != current.getSpread())
         return true;

      if (best.hasSpread())
         return false;

      // Current must have a spread to differ from best's previous spread.
      if (best.hasPreviousSpread() && best.getPreviousSpread() != current.getSpread() && current.hasSpread())
         return true;

      if (best.hasPreviousSpread())
         return false;

      // If best has no spread and no previous spread, any current spread counts as a change.
      return current.hasSpread();
   }
}
