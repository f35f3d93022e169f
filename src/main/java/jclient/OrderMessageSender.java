/*
 * Sends orders over one FIX connection, passing the message type as a char: quote requests go as
 * 'R', other orders as 'D' and cancels as 'G'. New-order and cancel messages carry whatever
 * orderRef holds at send time, so callers generate, set or clear it beforehand; it may be null.
 */
package jclient;

import jconnection.FixConnection;

import jfix.BaseOrder;
import jfix.RefGenerator;

import jibtypes.OrderAction;

public class OrderMessageSender {
   private final FixConnection connection;
   private String orderRef;

   public void generateRef() {
      this.orderRef = RefGenerator.next();
   }

   public String getRef() {
      return this.orderRef;
   }

   public void setRef(String ref) {
      this.orderRef = ref;
   }

   public void clearRef() {
      this.orderRef = null;
   }

   public OrderMessageSender(FixConnection connection1) {
      this.connection = connection1;
   }

   public final void sendOrderMessage(BaseOrder order) {
      int msgType = order.getAction() == OrderAction.QUOTE_REQUEST ? 82 :
      68;
      this.connection.send(order, (char)msgType, this.orderRef);
   }

   public final void sendCancel(BaseOrder order) {
      this.connection.send(order, (char)71, this.orderRef);
   }

   public final void sendStatusQuery(BaseOrder order) {
      // Sent as message type 'H', the order status request, always without a reference.
      this.connection.send(order, (char)72, (String)null);
   }
}
