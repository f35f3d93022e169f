/*
 * Keeps one TapeFilterState of active filter actions and one TapeFilterParameters holding block
 * size, price bounds and size settings, and changes both through its methods. setFilterState
 * toggles an action, re-derives the parameters when a block mode or SET_BLOCK_SIZE is switched on,
 * fires FILTER_STATE on the presenter, and asks the presenter to refresh when a block mode is
 * enabled. applyParameters merges values supplied from outside and refreshes only for changes that
 * affect the shown rows. recalculateParameters takes the size settings from the presenter's
 * current record, and accepts and filter apply the state and parameters to tape rows.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;

import jfix.SecurityType;

import belvalio.chart.TapeFilterState;

import jutils.Logger;

import obtator.trader.common.Destroyable;

/**
 * 此类管理过滤器状态，并重新计算过滤器参数 (最小步骤、块大小等)。
 */
class TapeFilterController implements Destroyable {
   private static final int DEFAULT_STEP = 1;
   private static final double DEFAULT_SCALE = 1.0D;
   private static final int DEFAULT_MIN_STEP = 1;
   private static final int LARGE_STEP = 10000;
   private static final int SMALL_STEP = 100;
   private static final int MIN_BLOCK_SIZE = 10;
   private static final double EPSILON = 1.0E-8D;
   private static final double ZERO_VALUE = 0.0D;
   private final TapeFilterState filterState;
   private final TapeFilterParameters parameters;
   private final TapeChartController presenter;

   public TapeFilterParameters getFilterParameters() {
      return this.parameters.copy();
   }

   public TapeFilterController(TapeChartController presenter) {
      this.presenter = presenter;
      // Starts with FILTER_ANY_LAST_SIZE active, one of the three modes that setFilterState keeps
      // mutually exclusive.
      this.filterState = new TapeFilterState();
      this.filterState.addAction(TapeFilterActionType.FILTER_ANY_LAST_SIZE);
      this.parameters = new TapeFilterParameters();
      // Double.MAX_VALUE on both bounds means no price limit, because accepts skips any bound at
      // that value.
      this.parameters.setMinPrice(Double.MAX_VALUE);
      this.parameters.setMaxPrice(Double.MAX_VALUE);
      // Runs last because it reads and writes the parameters and asks the presenter for its
      // current record.
      this.recalculateParameters();
   }

   /**
    * With GUARD at 0, a true enable selects the first switch and anything else selects the second.
    * In both switches each case returns early when the state call reports no change, so a no-op
    * fires no event. The enable variable is reused to hold that result.
    */
   public void setFilterState(TapeFilterActionType filterActionType, boolean enable) {
      if (TapeNavigationEvent.EventType.GUARD == 0 && enable) {
         switch(FilterActionSwitchMap.actionIndexMap[filterActionType.ordinal()]) {
         case 1:
            enable = this.filterState.addAction(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         // The three block modes exclude each other: all three are removed and the chosen one is
         // added, and changed ORs the four results, so a change in any of the calls counts.
         case 2:
         case 3:
         case 4:
            boolean changed = this.filterState.remove(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS);
            changed |= this.filterState.remove(TapeFilterActionType.FILTER_ONLY_BLOCKS);
            changed |= this.filterState.remove(TapeFilterActionType.FILTER_ANY_LAST_SIZE);
            changed |= this.filterState.addAction(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !changed) {
               return;
            }

            // The parameters are re-derived before FILTER_STATE fires, so listeners and the
            // following refresh see the updated values.
            this.recalculateParameters();
            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            if (TapeNavigationEvent.EventType.GUARD == 0) {
               this.presenter.refresh();
            }

            return;
         // SET_BLOCK_SIZE also re-derives the parameters; the price and jump actions only update
         // the state and fire the event.
         case 5:
            enable = this.filterState.addAction(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.recalculateParameters();
            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         case 6:
            enable = this.filterState.addAction(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         // Reached for any action that the map leaves at 0; the error is logged and nothing
         // changes.
         default:
            Logger.error("Invalid choice to reset filter:" + filterActionType);
         }
      } else {
         // Disabling FILTER_ANY_LAST_SIZE maps to 4, which has no case here, so the default branch
         // logs it and the state still holds that mode.
         switch(FilterActionSwitchMap.actionIndexMap[filterActionType.ordinal()]) {
         case 1:
            enable = this.filterState.remove(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         // Turning FILTER_EXCLUDE_BLOCKS or FILTER_ONLY_BLOCKS off falls back to
         // FILTER_ANY_LAST_SIZE, so one of the three modes stays active.
         case 2:
         case 3:
            boolean changed = this.filterState.remove(filterActionType);
            changed |= this.filterState.addAction(TapeFilterActionType.FILTER_ANY_LAST_SIZE);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !changed) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         case 5:
            enable = this.filterState.remove(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         case 6:
            enable = this.filterState.remove(filterActionType);
            if (TapeNavigationEvent.EventType.GUARD == 0 && !enable) {
               return;
            }

            this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_STATE);
            return;
         default:
            Logger.error("Invalid choice to reset filter:" + filterActionType);
         }
      }

   }

   public TapeFilterState getFilterState() {
      return this.filterState.copy();
   }

   /**
    * Null is ignored. Each value overwrites the current one only when it is supplied and differs,
    * and a refresh is requested only for changes that alter which rows pass accepts.
    */
   public void applyParameters(TapeFilterParameters parameters) {
      if (parameters != null) {
         boolean needToRefresh = false;
         // A new block size on its own requests a refresh only while FILTER_EXCLUDE_BLOCKS or
         // FILTER_ONLY_BLOCKS is active, because only those modes compare against it.
         if (Logger.isPositive(parameters.getBlockSize())) {
            if (TapeNavigationEvent.EventType.GUARD == 0 && this.parameters.getBlockSize() != parameters.getBlockSize()) {
               this.parameters.setBlockSize(parameters.getBlockSize());
               needToRefresh = this.filterState.contains(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS) || this.filterState.contains(TapeFilterActionType.FILTER_ONLY_BLOCKS);
            }
         }

         // A price of 0.0 counts as not supplied; otherwise values within 1e-8 count as equal, so
         // 10.0 against 10.000000005 changes nothing.
         if (TapeNavigationEvent.EventType.GUARD == 0 && parameters.getMinPrice() != 0.0D) {
            if (TapeNavigationEvent.EventType.GUARD == 0 && !Logger.nearlyEqual(this.parameters.getMinPrice(), parameters.getMinPrice(), 1.0E-8D)) {
               this.parameters.setMinPrice(parameters.getMinPrice());
               needToRefresh = true;
            }
         }

         if (TapeNavigationEvent.EventType.GUARD == 0 && parameters.getMaxPrice() != 0.0D && !Logger.nearlyEqual(this.parameters.getMaxPrice(), parameters.getMaxPrice(), 1.0E-8D)) {
            this.parameters.setMaxPrice(parameters.getMaxPrice());
            needToRefresh = true;
         }

         if (TapeNavigationEvent.EventType.GUARD == 0) {
            // SecurityType.NONE leaves the min size, multiplier and type untouched; these updates
            // never request a refresh by themselves.
            if (parameters.getSecurityType() != SecurityType.NONE) {
               this.parameters.setMinSize(parameters.getMinSize());
               this.parameters.setMultiplier(parameters.getMultiplier());
               this.parameters.setSecurityType(parameters.getSecurityType());
            }
         } else {
            this.parameters.setSecurityType(parameters.getSecurityType());
         }

         // No refresh is requested while the presenter's record is empty, even if a value changed.
         if (TapeNavigationEvent.EventType.GUARD == 0 && needToRefresh && !ErrorCodes.isEmpty(this.presenter.getRecord())) {
            this.presenter.refresh();
         }
      }

   }

   /**
    * Empties the action set and leaves the parameters as they are.
    */
   public void destroy() {
      this.filterState.clear();
   }

   /**
    * Whether the tape shows the row under the active filters: with only blocks a trade of at
    * least the block size, without blocks no such trade; with the price filter a price within the
    * range (a bound at Double.MAX_VALUE is open).
    */
   boolean accepts(TapeTickData tick) {
      long size = tick.getSize();
      int block = this.parameters.getBlockSize();
      // With block size 100, a row of size 100 passes FILTER_ONLY_BLOCKS and is rejected by
      // FILTER_EXCLUDE_BLOCKS, and a row of size 99 gets the opposite result.
      if (this.filterState.contains(TapeFilterActionType.FILTER_ONLY_BLOCKS) && size < block) {
         return false;
      }
      if (this.filterState.contains(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS) && size >= block) {
         return false;
      }
      if (this.filterState.contains(TapeFilterActionType.FILTER_BY_PRICE)) {
         double price = tick.getPrice();
         double min = this.parameters.getMinPrice();
         double max = this.parameters.getMaxPrice();
         // With min 10.0 and max still Double.MAX_VALUE, a price of 9.5 is rejected and 1000.0 is
         // kept; a price equal to a bound passes.
         if (min != Double.MAX_VALUE && price < min || max != Double.MAX_VALUE && price > max) {
            return false;
         }
      }
      return true;
   }

   /** The rows the filters accept, in their order. */
   List filter(List ticks) {
      // A new list is built and returned, and the input list is not modified; every element must
      // be a TapeTickData or the cast fails.
      List accepted = new ArrayList();
      for (int i = 0; i < ticks.size(); i++) {
         if (accepts((TapeTickData) ticks.get(i))) {
            accepted.add(ticks.get(i));
         }
      }
      return accepted;
   }

   /**
    * Always re-derives the size parameters first. With GUARD at 0 and increasePoints false it
    * returns before FILTER_PARAMETERS_RESET fires; with increasePoints true it also reopens both
    * price bounds before firing.
    */
   public void resetParameters(boolean increasePoints) {
      this.recalculateParameters();
      if (TapeNavigationEvent.EventType.GUARD == 0) {
         if (!increasePoints) {
            return;
         }

         this.parameters.setMinPrice(Double.MAX_VALUE);
         this.parameters.setMaxPrice(Double.MAX_VALUE);
      }

      this.presenter.fireEvent(TapeNavigationEvent.EventType.FILTER_PARAMETERS_RESET);
   }

   /**
    * With a non-empty record, copies the record's security type, min size and multiplier into the
    * parameters and keeps the block size consistent with them; with an empty record, it falls back
    * to unit defaults.
    */
   void recalculateParameters() {
      ErrorCodes tickRecord = this.presenter.getRecord();
      if (TapeNavigationEvent.EventType.GUARD == 0 && !ErrorCodes.isEmpty(tickRecord)) {
         // NONE is what the empty-record branch leaves behind, so the next real record is treated
         // as having no block size chosen yet.
         boolean blockSizeUnset = this.parameters.getBlockSize() == 0 || this.parameters.getSecurityType() == SecurityType.NONE;
         boolean previousPrecise = true;
         if (TapeNavigationEvent.EventType.GUARD == 0) {
            // The same precise test (not fixed size with a multiplier under 10, or else
            // FRACTIONAL_SIZE) is applied here to the old parameters and below to the new record,
            // before the record's values overwrite them.
            previousPrecise = !this.parameters.getSecurityType().isFixedSize() && this.parameters.getMultiplier() < 10.0D;
         }

         if (TapeNavigationEvent.EventType.GUARD == 0 && !previousPrecise) {
            previousPrecise = this.parameters.getSecurityType() == SecurityType.FRACTIONAL_SIZE;
         }

         boolean recordPrecise = true;
         if (TapeNavigationEvent.EventType.GUARD == 0) {
            recordPrecise = !tickRecord.getSecurityType().isFixedSize() && tickRecord.getMultiplier() < 10.0D;
         }

         if (TapeNavigationEvent.EventType.GUARD == 0 && !recordPrecise) {
            recordPrecise = tickRecord.getSecurityType() == SecurityType.FRACTIONAL_SIZE;
         }

         this.parameters.setSecurityType(tickRecord.getSecurityType());
         this.parameters.setMinSize(tickRecord.getMinSize());
         this.parameters.setMultiplier(tickRecord.getMultiplier());
         if (TapeNavigationEvent.EventType.GUARD == 0 && blockSizeUnset) {
            // Fresh default: 10000 for a precise record, 100 otherwise.
            this.parameters.setBlockSize(recordPrecise == true ? 10000 : 100);
         }

         // 精度类别改变时，按 100 倍缩放块大小并对齐到最小数量
         if (TapeNavigationEvent.EventType.GUARD == 0 && !blockSizeUnset && previousPrecise != recordPrecise) {
            // Going from precise to not precise, block 10000 becomes 10000 / 100 = 100; going the
            // other way, 250 becomes 25000. Integer division truncates, so 150 drops to 1 and the
            // min size sets the floor.
            if (previousPrecise) {
               this.parameters.setBlockSize(Math.max(this.parameters.getMinSize(), this.parameters.getBlockSize() / 100));
               if (TapeNavigationEvent.EventType.GUARD != 0) {
                  this.parameters.setBlockSize(Math.max(this.parameters.getMinSize(), this.parameters.getBlockSize() * 100));
               }
            } else {
               this.parameters.setBlockSize(Math.max(this.parameters.getMinSize(), this.parameters.getBlockSize() * 100));
            }

            // Rounds to the nearest multiple of the new min size, with halves rounded up: block
            // 250 with min size 100 gives 2.5, rounded to 3, so 300; the max keeps the result at
            // one min size or more.
            if (TapeNavigationEvent.EventType.GUARD == 0 && this.parameters.getMinSize() > 0) {
               this.parameters.setBlockSize(Math.max(this.parameters.getMinSize(), (int)Math.round(1.0D * (double)this.parameters.getBlockSize() / (double)this.parameters.getMinSize()) * this.parameters.getMinSize()));
            }
         }
      } else {
         // The empty-record defaults; the price bounds are left unchanged.
         this.parameters.setBlockSize(1);
         this.parameters.setMultiplier(1.0D);
         this.parameters.setMinSize(1);
         this.parameters.setSecurityType(SecurityType.NONE);
      }

   }
}
