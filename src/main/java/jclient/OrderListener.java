/*
 * An order model listener bound to one order that ignores dirty and notify events.
 */
package jclient;

public class OrderListener extends OrderModelListener {
   final Order order;

   private OrderListener(Order order) {
      super(order, null);
      this.order = order;
   }

   public void onDirty() {
   }

   public void onNotify() {
   }

   OrderListener(Order order, ListenerToken token) {
      this(order);
   }
}
