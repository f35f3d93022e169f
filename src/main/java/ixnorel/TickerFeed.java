package ixnorel;

import jalrorio.ComboMarket;

import jclient.ErrorCodes;
import jclient.MarketData;

/**
 * The market data of one request of an outside program: the contract's bid, ask, last and close,
 * the bid and ask sizes and the volume, sent under the request id each time they change. A snapshot ends
 * with its subscription once each tick has gone out once.
 */
class TickerFeed {
   private final int id;
   private final ErrorCodes contract;
   private final boolean snapshot;
   private final double[] prices = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };
   private final long[] sizes = { -1, -1, -1 };

   private static final int[] PRICE_TICKS = { MessageTypes.BID, MessageTypes.ASK, MessageTypes.LAST, MessageTypes.CLOSE };
   private static final int[] SIZE_TICKS = { MessageTypes.BID_SIZE, MessageTypes.ASK_SIZE, MessageTypes.VOLUME };

   TickerFeed(int id, ErrorCodes contract, boolean snapshot) {
      this.id = id;
      this.contract = contract;
      this.snapshot = snapshot;
   }

   int getId() {
      return id;
   }

   ErrorCodes getContract() {
      return contract;
   }

   /**
    * Sends the values that changed and that the subscription accepts (a snapshot takes each tick
    * once); a combo's bid and ask are the net prices of its legs. False when nothing was sent.
    */
   boolean push(Connection connection, OptionComputationSubscription subscription) {
      MarketData data = contract.getMarketData();
      double bid = data.hasBid() ? data.getBid() : Double.NaN;
      double ask = data.hasAsk() ? data.getAsk() : Double.NaN;
      if (contract.isCombo() && contract.getLegs() != null) {
         ComboMarket market = new ComboMarket(contract);
         bid = market.getBid() == Double.MAX_VALUE ? Double.NaN : market.getBid();
         ask = market.getAsk() == Double.MAX_VALUE ? Double.NaN : market.getAsk();
      }
      double[] now = {
            bid,
            ask,
            data.hasLast() ? data.getLast() : Double.NaN,
            data.hasClose() ? data.getClose() : Double.NaN };
      boolean sent = false;
      for (int i = 0; i < now.length; i++) {
         if (!Double.isNaN(now[i]) && now[i] != Double.MAX_VALUE && Double.compare(now[i], prices[i]) != 0
               && subscription.acceptsTick(PRICE_TICKS[i])) {
            prices[i] = now[i];
            connection.send(id, new CompletionLatch(MessageTypes.TICK_PRICE, Integer.valueOf(PRICE_TICKS[i]), Double.valueOf(now[i])));
            sent = true;
         }
      }
      long[] sizeNow = { data.getBidSize(), data.getAskSize(), data.getVolume() };
      for (int i = 0; i < sizeNow.length; i++) {
         if (sizeNow[i] > 0 && sizeNow[i] != sizes[i] && !contract.isCombo() && subscription.acceptsTick(SIZE_TICKS[i])) {
            sizes[i] = sizeNow[i];
            connection.send(id, new CompletionLatch(MessageTypes.TICK_SIZE, Integer.valueOf(SIZE_TICKS[i]), Long.valueOf(sizeNow[i])));
         }
      }
      return sent;
   }
}
