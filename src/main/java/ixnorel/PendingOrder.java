package ixnorel;

import jclient.ContractRequest;
import jclient.OrderCreator;

import trader.common.tag.ColumnTag;

/**
 * An order an outside program placed, while it is checked: its id, the order, its contract, and
 * where its errors and notices go.
 */
class PendingOrder {
   private final Connection connection;
   private final OrderCreator orderCreator;
   private final ContractRequest orderRequest;

   PendingOrder(Connection connection, OrderCreator orderCreator, ContractRequest orderRequest) {
      this.connection = connection;
      this.orderCreator = orderCreator;
      this.orderRequest = orderRequest;
   }

   int getOrderId() {
      return orderCreator.getOrderId();
   }

   OrderCreator getOrderCreator() {
      return orderCreator;
   }

   ContractRequest getOrderRequest() {
      return orderRequest;
   }

   void reportError(ColumnTag error) {
      connection.reportError(getOrderId(), ErrorCode.ORDER_REJECTED, error.getText());
   }

   void reportError(String error) {
      connection.reportError(getOrderId(), ErrorCode.ORDER_REJECTED, error);
   }

   void reportNotice(NewswireController notice) {
      connection.send(getOrderId(), notice.toMessage());
   }
}
