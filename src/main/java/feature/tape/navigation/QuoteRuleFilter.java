/*
 * Tape filter for quotes, enabled when the table shows quote or quote-time columns. It accepts
 * ticks that have a quote. Compare reports a change when the current quote time differs from the
 * best tick's quote time or, lacking that, from its previous quote time.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import jhmds.settings.ColumnDescriptions;

import jtable.basic.ColumnTable;

class QuoteRuleFilter implements TapeFilter
{
   final TapeFilterContext context;
   private boolean enabled;

   QuoteRuleFilter(TapeFilterContext context)
   {
      this.context = context;
   }

   @Override public void loadSettings(ColumnTable table)
   {
      enabled = table.containsAny(new int[] {
         ColumnDescriptions.QUOTE.getId(),
         ColumnDescriptions.QUOTE_TIME.getId()
      });
   }

   @Override public boolean accepts(TapeTickData data, boolean newTick)
   {
      if (!this.enabled)
         return false;
      return data.hasQuote();
   }

   @Override public boolean compare(TapeTickData current, TapeTickData best, boolean hasBest)
   {
      if (!enabled)
         return false;

      // Only quote times are compared, so two quotes with the same time count as unchanged.
      if (best.hasQuote() && best.getQuoteTime() != current.getQuoteTime())
         return true;

      if (best.hasQuote())
         return false;

      // With no quote on best, the previous quote time is the reference, and current must have a
      // quote.
      if (best.hasPreviousQuote() && best.getPreviousQuoteTime() != current.getQuoteTime() && current.hasQuote())
         return true;

      if (best.hasPreviousQuote())
         return false;

      // If best has neither value, any current quote counts as a change.
      return current.hasQuote();
   }
}
