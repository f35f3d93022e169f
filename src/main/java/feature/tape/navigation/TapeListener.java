/*
 * Base tick sink that supplies defaults so that subclasses implement only dispatchTicks and
 * onSale. A single trade goes to onSale, and lists of last, bid, ask and midpoint ticks go to
 * dispatchTicks tagged with their TapeTickType. The remaining void callbacks do nothing, which
 * drops single last, bid, ask and midpoint ticks, gaps, opens and closes. getStartTime returns 0
 * and getTable returns null unless a subclass overrides them.
 */
package feature.tape.navigation;

import com.ib.chart.timesales.FieldHandler;
import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TradeRecord;

import feature.tape.data.TapeTickType;

import solleza.xml.Close;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.Tick;

import java.util.List;

import jtable.basic.ColumnTable;

public abstract class TapeListener implements TickSink
{
   /**
    * Receives every list-based tick batch together with the type that tells the lists apart.
    */
   public abstract void dispatchTicks(TapeTickType tickType, List ticks);
   public abstract void onSale(TradeRecord tick);

   public void addGap(Gap gap)
   {}

   public void addOpen(Open open)
   {}

   public void addClose(Close close)
   {}

   public void finishUpdates()
   {}

   public void setRange(long fr, long to)
   {}

   public void setMode(int mode)
   {}

   public void updatePrice(long time, double price)
   {}

   public void updateRange(long min, long max)
   {}

   public long getStartTime()
   {
      return 0L;
   }

   public void setLimit(long time)
   {}

   /**
    * Null by default, so callers must handle a listener that has no table.
    */
   public ColumnTable getTable()
   {
      return null;
   }

   public void clear()
   {}

   /**
    * The absMin argument is not passed on; onSale receives only the trade.
    */
   public void addTrade(TradeRecord tick, long absMin)
   {
      onSale(tick);
   }

   public void addLast(Tick tick, long absMin)
   {}

   public void addBid(Tick tick, long absMin)
   {}

   public void addAsk(Tick tick, long absMin)
   {}

   public void addMidPoint(Tick tick, long absMin)
   {}

   public void updateRow(long absMin, Object entry, FieldHandler tickType, long tickAddSec)
   {}

   /**
    * The four list methods differ only in the TapeTickType tag they pass, and each ignores absMin.
    */
   public void addLastList(List ticks, long absMin)
   {
      dispatchTicks(TapeTickType.LAST, ticks);
   }

   public void addBidList(List ticks, long absMin)
   {
      dispatchTicks(TapeTickType.BID, ticks);
   }

   public void addAskList(List ticks, long absMin)
   {
      dispatchTicks(TapeTickType.ASK, ticks);
   }

   public void addMidPointList(List ticks, long absMin)
   {
      dispatchTicks(TapeTickType.MIDPOINT, ticks);
   }
}
