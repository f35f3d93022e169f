/*
 * Merges historical ticks into a time-ordered list of tape rows supplied by the caller, editing
 * that list in place. A tick either fills the missing LAST, MIDPOINT, BID or ASK part of a row
 * with the same timestamp, or becomes a new row at its sorted position. Each new row gets a
 * sequence number that counts the earlier rows sharing its time and type.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import feature.tape.data.TapeTickType;

import solleza.xml.HistoricalTick;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import trader.common.TickSource;

/**
 * 此类用于维护记录集。列表中的一条记录可以代表多个实时记录。
 */
class TapeTickUpdater {
   private final TickSource tickSource;
   /**
    * The caller's list, changed directly; it must already be sorted by time, because the insertion
    * scan places each tick before the first later row.
    */
   private final List records;

   public TapeTickUpdater(TickSource tickSource, List records) {
      this.tickSource = tickSource;
      this.records = records;
   }

   void addTicks(TapeTickType tickType, Collection ticks) {
      // A lastDateTime of 0 turns off the timestamp skip in the overload below.
      this.addTicks(tickType, ticks, 0L);
   }

   void addTicks(TapeTickType tickType, Collection ticks, long lastDateTime) {
      Iterator iterator = ticks.iterator();

      while(true) {
         while(iterator.hasNext()) {
            HistoricalTick tickData = (HistoricalTick)iterator.next();
            if (TapeNavigationEvent.EventType.GUARD != 0) {
               return;
            }

            // With a positive lastDateTime, ticks stamped exactly at that time are skipped:
            // lastDateTime 5000 drops ticks at 5000 but keeps those at 4999 and 5001.
            if (lastDateTime <= 0L || tickData.getTimestamp() != lastDateTime || TapeNavigationEvent.EventType.GUARD != 0) {
               this.insertTick(tickData, tickType);
            }
         }

         return;
      }
   }

   private void insertTick(HistoricalTick tick, TapeTickType dataType) {
      long time = tick.getTimestamp();
      boolean wasAdded = false;
      // 同一时间的记录已包含此类型的行情
      boolean typeAlreadySet = false;

      for(int i = 0; i < this.records.size(); ++i) {
         TapeTickData existingData = (TapeTickData)this.records.get(i);
         // The first row later than the tick marks its sorted position, and the new row goes just
         // before it.
         if (time < existingData.getTime()) {
            TapeTickData data = TapeTickData.fromHistoricalTick(tick, dataType, this.tickSource.getContext());
            if (TapeNavigationEvent.EventType.GUARD == 0 && typeAlreadySet) {
               // typeAlreadySet can only be true after an equal-time row was seen, so index i - 1
               // exists and is the last row at this time. For example, a LAST tick at t=5, where
               // the t=5 row already has a last with sequence 0, gets sequence 1.
               data.setSequence(((TapeTickData)this.records.get(i - 1)).getSequence() + 1);
            } else {
               data.setSequence(0);
            }

            if (TapeNavigationEvent.EventType.GUARD != 0) {
               data.setSequence(0);
            }

            this.records.add(i, data);
            wasAdded = true;
            break;
         }

         // Equal-time rows are checked in order: the first row lacking this tick type absorbs the
         // tick; otherwise the scan moves on with the flag still set.
         if (time == existingData.getTime()) {
            switch(TickTypeSwitchMap.tickTypeIndexMap[dataType.ordinal()]) {
            case 1:
               typeAlreadySet = existingData.hasLast();
               break;
            case 2:
               typeAlreadySet = existingData.hasMidpoint();
               break;
            case 3:
               typeAlreadySet = existingData.hasBid();
               break;
            case 4:
               typeAlreadySet = existingData.hasAsk();
               break;
            // Types that the map leaves at 0 never set the flag, so they merge into the first row
            // with the same time.
            default:
               break;
            }

            if (!typeAlreadySet) {
               dataType.setFromTick(existingData, tick);
               wasAdded = true;
               break;
            }
         }
      }

      // Ticks later than every row, or an empty list, end up appended at the end. The sequence is 0
      // unless the equal-time rows at the end already hold this type.
      if (!wasAdded) {
         TapeTickData data = TapeTickData.fromHistoricalTick(tick, dataType, this.tickSource.getContext());
         data.setSequence(typeAlreadySet ? ((TapeTickData)this.records.get(this.records.size() - 1)).getSequence() + 1 : 0);
         this.records.add(data);
      }

   }
}
