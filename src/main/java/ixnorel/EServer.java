package ixnorel;

import jclient.ErrorCodes;

/**
 * One outside program connected to the API server, as its requests see it: where answers and
 * errors go, its log, its market data requests by id and its orders.
 */
public abstract class EServer {
   public abstract void send(int id, CompletionLatch message);

   public abstract void reportError(int id, ErrorCode code, String text);

   /** Sends a notice beside the answers, under the request id (-1 for none). */
   public abstract void report(int id, NewswireController notice);

   public abstract ConnectionLog getLogger();

   public abstract void logError(String msg, Throwable ex, int level);

   public abstract boolean isRequestActive(int id);

   public abstract boolean cancel(int id);

   abstract TrackedOrders getTrackedOrders();

   /** The request's market data subscription starts on the contract found for it. */
   public abstract void startSubscription(int id, ErrorCodes contract);

   public abstract boolean isShuttingDown();

   public abstract void log(String msg, int level);

   /** Ends the market data request of that id. */
   public abstract void removeTicker(int id);
}
