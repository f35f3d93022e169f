package feature.tape.navigation;

import com.ib.chart.timesales.RealtimeTick;
import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TradeRecord;

import feature.tape.data.TapeTickData;
import feature.tape.data.TapeTickType;

import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.ErrorCodes;
import jclient.MarketData;

import trader.common.TickSource;

/**
 * Receives the ticks of one navigation request and puts them, merged by time, into the request;
 * when the answer is complete the request goes onto the tape on the event thread.
 */
class TapeLoader extends TapeListener implements TickSource {
   final TapeChartController controller;
   private final int seriesId;
   private final ErrorCodes context;
   private final NavigationRequest request;
   private final TapeTickUpdater updater;
   private boolean loading;
   private boolean active = true;

   TapeLoader(TapeChartController controller, int seriesId, ErrorCodes context, NavigationRequest request) {
      this.controller = controller;
      this.seriesId = seriesId;
      this.context = context;
      this.request = request;
      this.updater = new TapeTickUpdater(this, request);
   }

   public ErrorCodes getContext() {
      return this.context;
   }

   public void dispatchTicks(TapeTickType tickType, List ticks) {
      if (!this.active) {
         return;
      }
      if (!this.loading) {
         startLoading(this);
      }
      synchronized (this.request) {
         this.updater.addTicks(tickType, ticks);
      }
   }

   /**
    * A live trade of the contract, after the page has loaded: the tape adds it to this page while
    * the page is live. A trade without a size takes the contract's last size; the row keeps the
    * quote's bid and ask sizes.
    */
   public void onSale(TradeRecord tick) {
      if (ErrorCodes.isEmpty(this.context)) {
         return;
      }
      MarketData quote = this.context.marketData();
      long size = tick.getSize();
      if (size <= 0L && quote != null) {
         size = quote.getLastSize();
      }
      // the quote's sizes at the trade, as a historical row takes them from its bid and ask ticks
      long bidSize = quote == null ? 0L : quote.getBidSize();
      long askSize = quote == null ? 0L : quote.getAskSize();
      RealtimeTick trade = new RealtimeTick(tick.getTimestamp(), tick.getPrice(), size, tick.getBid(), bidSize, tick.getAsk(), askSize, "", 0, 0);
      TapeTickData row = TapeTickData.fromRealtimeTick(trade, this.context);
      row.setTickType(Tick2.TYPE_LAST);
      TapeChartController.addLiveTrade(this.controller, this.request.getIndex(), row);
   }

   /**
    * Events of the page (splits, dividends...) are kept with the request.
    */
   public void addEvents(List events, String conId, String token) {
      if (events != null) {
         synchronized (this.request) {
            this.request.getItems().addAll(events);
         }
      }
   }

   public void clear() {
      synchronized (this.request) {
         this.request.clear();
      }
   }

   public void setRange(long start, long end) {
      this.request.setStartIndex(0);
      this.request.setEndIndex(this.request.size());
   }

   public long getStartTime() {
      return this.request.getTime();
   }

   public boolean isReady() {
      return this.active;
   }

   /**
    * The answer is complete: the request is applied on the event thread, and the loading ends.
    */
   public void finishUpdates() {
      if (!this.active) {
         return;
      }
      AtomicBoolean current = new AtomicBoolean(true);
      EventQueue.invokeLater(new NavigationCheckTask(this, current));
      EventQueue.invokeLater(new AtomicFlagTask(this, current));
      EventQueue.invokeLater(new TapeStopTask(this));
   }

   static void startLoading(TapeLoader loader) {
      setLoading(loader, true);
   }

   static void finishLoading(TapeLoader loader, boolean success) {
      setLoading(loader, false);
      if (TapeChartController.getRequestCounter(loader.controller).get() == loader.request.getIndex()) {
         loader.controller.onLoadingFinished(success);
      }
   }

   static void setLoading(TapeLoader loader, boolean loading) {
      loader.loading = loading;
   }

   static void setActive(TapeLoader loader, boolean active) {
      loader.active = active;
   }

   static int getRequestId(TapeLoader loader) {
      return loader.request.getIndex();
   }

   static NavigationRequest getRequest(TapeLoader loader) {
      return loader.request;
   }

   static int getSeriesId(TapeLoader loader) {
      return loader.seriesId;
   }
}
