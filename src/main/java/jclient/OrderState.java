/*
 * A state pattern for the order lifecycle, with six shared singleton states whose subclasses
 * choose the next state for send, acknowledge and cancel events. The apply methods read the
 * order's current lifecycle state, ask it for the next one and store that back with setState, so
 * the result depends on the order's state, not on the instance the method is called on. The
 * factory methods give the new or acknowledged singleton for Order instances and the null state
 * for any other BaseOrder.
 */
package jclient;

import jfix.BaseOrder;

public abstract class OrderState {
   private static final OrderState NEW = new NewOrderState("new");
   private static final OrderState PENDING_FROM_NEW = new PendingFromNewState("pending from new");
   private static final OrderState ACKNOWLEDGED = new AcknowledgedState("acknowledged");
   private static final OrderState PENDING_FROM_ACKNOWLEDGED = new PendingFromAcknowledgedState("pending from acknowledged");
   private static final OrderState CANCEL_CONFIRMED = new CancelConfirmedState("cancel confirmed");
   private static final OrderState NULL_STATE = new NullOrderState("null state");
   private final String label;

   private static ClientApplication getAppContext() {
      return ClientApplication.getInstance();
   }

   abstract OrderState onSend(BaseOrder order, boolean flag);

   abstract OrderState onAcknowledge(BaseOrder order, boolean flag);

   abstract OrderState onCancel(BaseOrder order, boolean flag);

   public static OrderState newStateOf(BaseOrder order) {
      // A BaseOrder that is not an Order, including null, gets NULL_STATE.
      return order instanceof Order ? NEW : NULL_STATE;
   }

   public static OrderState acknowledgedStateOf(BaseOrder order) {
      return order instanceof Order ? ACKNOWLEDGED : NULL_STATE;
   }

   public OrderState(String label1) {
      this.label = label1;
   }

   public final void applySend(Order order, boolean reSend) {
      order.setState(order.getLifecycleState().onSend((BaseOrder)order, reSend));
   }

   public final void applyAcknowledge(Order order, boolean ignored) {
      order.setState(order.getLifecycleState().onAcknowledge((BaseOrder)order, ignored));
   }

   public final void applyCancel(Order order, boolean ignored) {
      order.setState(order.getLifecycleState().onCancel((BaseOrder)order, ignored));
   }

   public String toString() {
      // The label appears only here, after the "OrderState: " prefix.
      return "OrderState: " + this.label;
   }

   // Accessors used by the state subclasses.
   static OrderState getAcknowledged() {
      return ACKNOWLEDGED;
   }

   static OrderState getPendingFromNew() {
      return PENDING_FROM_NEW;
   }

   static OrderState getCancelConfirmed() {
      return CANCEL_CONFIRMED;
   }

   static ClientApplication getContext() {
      return getAppContext();
   }

   static OrderState getPendingFromAcknowledged() {
      return PENDING_FROM_ACKNOWLEDGED;
   }

   static OrderState getNullState() {
      return NULL_STATE;
   }
}
