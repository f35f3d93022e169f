package ixnorel;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import trader.common.tag.ColumnTag;

/**
 * The orders of one outside program that are being checked and routed; a rejected one is told to
 * the program.
 */
class TrackedOrders {
   private final Connection connection;
   private final Set<Integer> active = ConcurrentHashMap.newKeySet();

   TrackedOrders(Connection connection) {
      this.connection = connection;
   }

   void add(int orderId) {
      active.add(Integer.valueOf(orderId));
   }

   boolean isActive(int orderId) {
      return active.contains(Integer.valueOf(orderId));
   }

   void remove(int orderId) {
      active.remove(Integer.valueOf(orderId));
   }

   void reject(int orderId, ColumnTag reason) {
      connection.reportError(orderId, ErrorCode.ORDER_REJECTED, reason.getText());
   }
}
