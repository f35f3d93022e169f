package feature.tape.navigation;

import java.util.ArrayList;
import java.util.List;

import feature.tape.data.TapeTickData;
import jtable.basic.ColumnSettings;

/**
 * The tape's column filters: a tick is shown when a filter of a shown column accepts it, and a row
 * is kept when one of those columns changes against the row kept before it.
 */
public class TapeFilterContext {
   private final List filters = new ArrayList();

   public TapeFilterContext() {
      filters.add(new PriceTapeFilter(this));
      filters.add(new SizeTapeFilter(this));
      filters.add(new VolumeTapeFilter(this));
      filters.add(new ConditionTapeFilter(this));
      filters.add(new PriceRuleFilter(this));
      filters.add(new VolumeRuleFilter(this));
      filters.add(new SpreadRuleFilter(this));
      filters.add(new QuoteRuleFilter(this));
      filters.add(new TradeRuleFilter(this));
   }

   public void loadSettings(ColumnSettings settings) {
      for (int i = 0; i < filters.size(); i++) {
         ((TapeFilter) filters.get(i)).loadSettings(settings);
      }
   }

   public boolean accepts(TapeTickData tick, boolean newTick) {
      for (int i = 0; i < filters.size(); i++) {
         if (((TapeFilter) filters.get(i)).accepts(tick, newTick)) {
            return true;
         }
      }
      return false;
   }

   public boolean isChanged(TapeTickData current, TapeTickData best, boolean quotes) {
      for (int i = 0; i < filters.size(); i++) {
         if (((TapeFilter) filters.get(i)).compare(current, best, quotes)) {
            return true;
         }
      }
      return false;
   }

   /**
    * The ticks in order, each linked to the one before, without those no shown column accepts and
    * without those that change no shown column against the tick kept before.
    */
   public List filter(List ticks, boolean quotes) {
      List result = new ArrayList();
      TapeTickData previous = null;
      TapeTickData kept = null;
      for (int i = 0; i < ticks.size(); i++) {
         TapeTickData tick = (TapeTickData) ticks.get(i);
         tick.linkPrevious(previous);
         previous = tick;
         if (!accepts(tick, kept == null || tick.getTime() != kept.getTime())) {
            continue;
         }
         if (kept == null || isChanged(kept, tick, quotes)) {
            result.add(tick);
            kept = tick;
         }
      }
      return result;
   }
}
