package ixnorel;

import java.util.Collection;
import java.util.Set;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;
import jclient.TickValues;

import torlerel.TorleRelTag;

/**
 * Where the market data subscriptions of an outside program send their ticks: top ticks, generic
 * tick values, option computations, snapshot ends and the market data type.
 */
interface ApiMarketDataHandler {
   void sendTopTicks(OptionComputationSubscription subscription, int tickerId, MarketDataRecord record, Set<TorleRelTag> genericTicks);

   void sendSnapshotTicks(OptionComputationSubscription subscription, int tickerId, MarketDataRecord record);

   void sendSnapshotEnd(int tickerId);

   void sendTickValues(int tickerId, ErrorCodes source, TickValues ticks, Set<TorleRelTag> genericTicks);

   void sendMarketDataType(int tickerId, EServer$MktDataType type);

   void sendOptionComputation(int tickerId, double impliedVol, double delta, double pvDividend, double optPrice,
         double gamma, double vega, double theta, double undPrice);

   /** Who the records' views are set for. */
   ViewOwnership getViewOwner();

   /** Whether this program has as many regular requests as it may; further ones get frozen data. */
   boolean isFrozenLimitReached();

   /** The snapshots waiting for their data, oldest first. */
   Collection<ApiDataSubscription> getSnapshotQueue();

   void removeSubscription(OptionComputationSubscription subscription);
}
