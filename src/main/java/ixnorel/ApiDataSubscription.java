package ixnorel;

/**
 * One market data request of an outside program, as the server's snapshot queue orders them: by
 * the time of their last update, then by id.
 */
interface ApiDataSubscription extends Comparable {
   int getTickerId();

   boolean isSnapshot();

   long getLastUpdateMillis();

   int compareWith(ApiDataSubscription operand);

   void cancel();
}
