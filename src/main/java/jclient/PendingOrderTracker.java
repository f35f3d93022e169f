/*
 * Tracks one pending order request in a trading session, recording when the tracker was made and,
 * once known, the order item it produced. Either the order or the originating request is set at
 * construction, and the order can be assigned later. Package-level static methods let other
 * classes read the session and order, assign the order and test expiry.
 */
package jclient;

class PendingOrderTracker {
   private final long createdAt = System.currentTimeMillis();
   private final OrderRequest source;
   private ErrorCodes order;
   private final TradingSession session;

   // Expired once two minutes have passed, or earlier if the order is no longer active.
   private boolean isExpired() {
      boolean altFlow = ClientApplication.altFlow;
      long expiry = this.createdAt + 120000L;
      long now = System.currentTimeMillis();
      // An expiry exactly equal to now is not yet passed. Before the deadline, a tracker with no
      // order never expires and one whose order is inactive does; after it, every tracker expires,
      // so at creation plus 60000 ms an inactive order expires while a null one does not.
      int state = expiry < now ? -1 : expiry == now ? 0 : 1;
      if (!altFlow) {
         if (state >= 0) {
            ErrorCodes current = this.order;
            if (current == null) {
               return false;
            }

            state = current.isActive() ? 1 : 0;
            if (state != 0) {
               return false;
            }
         }

         state = 1;
      }

      return (state & 1) != 0;
   }

   private TradingSession getSession() {
      return this.session;
   }

   private ErrorCodes getOrder() {
      return this.order;
   }

   private void setOrder(ErrorCodes order) {
      this.order = order;
   }

   private PendingOrderTracker(ErrorCodes order, TradingSession session) {
      this.source = null;
      this.order = order;
      this.session = session;
   }

   private PendingOrderTracker(OrderRequest source, TradingSession session) {
      this.source = source;
      this.session = session;
   }

   public String toString() {
      // Gives the session, a space, "symbol@exchange " when an order is set, then the request,
      // which shows as "null" when the tracker was built from an order.
      StringBuilder builder = (new StringBuilder()).append(String.valueOf(this.session));
      String part = " ";
      if (!ClientApplication.altFlow) {
         builder = builder.append(part);
         part = this.order != null ? this.order.getSymbol() + "@" + this.order.getExchange() + " " : "";
      }

      return builder.append(part).append(String.valueOf(this.source)).toString();
   }

   static boolean checkExpired(PendingOrderTracker tracker) {
      return tracker.isExpired();
   }

   static void assignOrder(PendingOrderTracker tracker, ErrorCodes order) {
      tracker.setOrder(order);
   }

   static ErrorCodes orderOf(PendingOrderTracker tracker) {
      return tracker.getOrder();
   }

   PendingOrderTracker(ErrorCodes order, TradingSession session, TrackerToken token) {
      this(order, session);
   }

   static TradingSession sessionOf(PendingOrderTracker tracker) {
      return tracker.getSession();
   }
}
