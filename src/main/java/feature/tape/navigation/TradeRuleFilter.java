/*
 * Tape filter for trades, enabled only when the trade column is shown. It accepts ticks that have
 * a trade, and spread-only ticks only when newTick is true. Compare judges change by spread values
 * when hasBest is set, and otherwise by trade values, each falling back to the previous value on
 * best.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnTable;

class TradeRuleFilter implements TapeFilter
{
   final TapeFilterContext context;
   private boolean enabled;

   TradeRuleFilter(TapeFilterContext context)
   {
      this.context = context;
   }

   @Override public void loadSettings(ColumnTable table)
   {
      enabled = table.contains(ColumnDescriptions.TRADE.getId());
   }

   @Override public boolean accepts(TapeTickData data, boolean newTick)
   {
      if (!this.enabled)
         return false;
      if (data.hasTrade())
         return true;
      // A tick with neither a trade nor a spread is always rejected.
      if (!data.hasSpread())
         return false;
      // A spread without a trade is accepted only for a new tick; for example, a spread-only tick
      // with newTick false returns false.
      return newTick;
   }

   @Override public boolean compare(TapeTickData current, TapeTickData best, boolean hasBest)
   {
      if (!enabled)
         return false;

      // with hasBest the spread values decide, otherwise the trade values
      if (hasBest)
      {
         // Under hasBest this is the same spread test SpreadRuleFilter uses, and trade values are
         // not looked at.
         if (best.hasSpread() && best.getSpread() != current.getSpread())
            return true;

         if (best.hasSpread())
            return false;

         if (best.hasPreviousSpread() && best.getPreviousSpread() != current.getSpread() && current.hasSpread())
            return true;

         if (best.hasPreviousSpread())
            return false;

         return current.hasSpread();
      }

      // Without hasBest the trade value on best decides, then its previous trade value, and
      // finally whether current has a trade at all.
      if (best.hasTrade() && best.getTradeValue() != current.getTradeValue())
         return true;

      if (best.hasTrade())
         return false;

      if (best.hasPreviousTrade() && best.getPreviousTradeValue() != current.getTradeValue() && current.hasTrade())
         return true;

      if (best.hasPreviousTrade())
         return false;

      return current.hasTrade();
   }
}
