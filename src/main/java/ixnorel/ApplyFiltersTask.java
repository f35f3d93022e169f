package ixnorel;

import java.util.Vector;

import jclient.ContractDescriptor;
import jclient.ContractRequest;
import jclient.OrderCreator;

import jfix.SecurityType;

import jutils.Logger;

import ixnorel.algo.AlgoHandler;


/**
 * An order an outside program places: version, order id, the contract (conid, symbol, type, expiry,
 * strike, right, multiplier, exchange, primary exchange, currency, local symbol), the action (BUY,
 * SELL), the quantity, the order type (LMT, MKT), the limit price (empty for none), then an algo
 * strategy (empty for none) with the number of its parameters and each name and value. The order
 * goes through the OrderRouter's checks; a refused order gets an error under its id.
 */
class ApplyFiltersTask extends MessageHandler {
   private ContractRequest contract = new ContractRequest();
   private String secType;
   private String action;
   private int quantity;
   private String orderType;
   private double limitPrice = Double.MAX_VALUE;
   private AlgoHandler algoHandler;
   private PendingOrder pendingOrder;

   private HideColumnsTransition callback;
   private ContractDescriptor comboDesc;

   ApplyFiltersTask(Connection connection) {
      super(connection);
   }

   /** The contract check of a combo market data request, continued by the callback. */
   ApplyFiltersTask(HideColumnsTransition callback, ContractDescriptor comboDesc, MessageHandler request) {
      super(request.connection);
      this.callback = callback;
      this.comboDesc = comboDesc;
      setLastResult(request.getLastResult());
   }

   /**
    * Checks a combo's contract for its market data request: a request made from the cache takes
    * the combo's definitions as a whole, any other one leg by leg.
    */
   static void start(HideColumnsTransition callback, ContractDescriptor comboDesc, MessageHandler request) {
      ApplyFiltersTask task = new ApplyFiltersTask(callback, comboDesc, request);
      boolean fromCache = request instanceof ComboMarketDataRequest && ((ComboMarketDataRequest) request).isFromCache();
      task.logMessage("Combo contract check of " + comboDesc + ": " + (fromCache ? "whole" : "by legs"), 5);
      new ComboCallbackAdapter(task).forward(fromCache);
   }

   /** The check is done: the request goes on. */
   static void handleResult(ApplyFiltersTask task, boolean fromCache) {
      task.callback.forward(fromCache);
   }

   AlgoHandler getAlgoHandler() {
      return algoHandler;
   }

   PendingOrder getPendingOrder() {
      return pendingOrder;
   }

   @Override
   protected void readFields(int id, String request, String action, String ticks) throws Exception {
      setLastResult(id);
      throw new Exception("An order is read from the socket stream only");
   }

   @Override
   protected void readMessage(MessageStream stream) throws Exception {
      setMessageType(readIntField(stream));
      setLastResult(readIntField(stream));
      int conid = readIntField(stream);
      String symbol = readUpperField(stream);
      secType = readUpperField(stream);
      // expiry, strike, right, multiplier: an order here is for a contract its id or symbol names
      readField(stream);
      readDoubleField(stream);
      readCharField(stream);
      readField(stream);
      String exchange = readUpperField(stream);
      contract = new ContractRequest(symbol, exchange, SecurityType.parse(secType), conid);
      contract.setSymbol(symbol);
      // primary exchange, currency, local symbol
      readUpperField(stream);
      readUpperField(stream);
      readUpperField(stream);
      action = readUpperField(stream);
      quantity = readIntField(stream);
      orderType = readUpperField(stream);
      limitPrice = readDoubleFieldOrMax(stream);
      String strategy = readField(stream);
      int params = readIntField(stream);
      if (strategy != null) {
         algoHandler = new AlgoHandler(strategy);
      }
      for (int i = 0; i < params; i++) {
         String name = readField(stream);
         String value = readField(stream);
         if (algoHandler != null) {
            algoHandler.setParam(name, value);
         }
      }
   }

   @Override
   protected Vector getFields() {
      Vector fields = new Vector();
      fields.add(Integer.toString(getMessageType()));
      fields.add(Integer.toString(getLastResult()));
      fields.add(String.valueOf(contract));
      fields.add(action);
      fields.add(Integer.toString(quantity));
      fields.add(orderType);
      fields.add(limitPrice == Double.MAX_VALUE ? "" : Double.toString(limitPrice));
      fields.add(algoHandler == null ? "" : algoHandler.getStrategy());
      return fields;
   }

   @Override
   protected void validate() throws ValidationException {
      if (Logger.isEmpty(contract.getExchange())) {
         throw new ValidationException("Please enter exchange");
      }
      if (!"BUY".equals(action) && !"SELL".equals(action)) {
         throw new ValidationException("Invalid action " + action);
      }
      if (quantity <= 0) {
         throw new ValidationException("Invalid quantity " + quantity);
      }
      if (!"LMT".equals(orderType) && !"MKT".equals(orderType)) {
         throw new ValidationException("Invalid order type " + orderType);
      }
      if ("LMT".equals(orderType) && (limitPrice == Double.MAX_VALUE || limitPrice == 0)) {
         throw new ValidationException("Please enter a limit price");
      }
      if (connection.getTrackedOrders().isActive(getLastResult())) {
         throw new ValidationException(Messages.REQUEST_ACTIVE);
      }
   }

   @Override
   protected void onProcess() throws ProcessingException {
      OrderCreator creator = new OrderCreator(null);
      creator.setOrderId(getLastResult());
      creator.setSide("SELL".equals(action) ? '2' : '1');
      creator.setQuantity(quantity);
      creator.setLimitPrice(Double.valueOf(limitPrice));
      creator.setExchange(contract.getExchange());
      creator.setTransmit(true);
      // a market order carries no price
      creator.getAttributes().setNoPrice("MKT".equals(orderType));
      if (limitPrice != Double.MAX_VALUE) {
         contract.setPrice(limitPrice);
      }
      pendingOrder = new PendingOrder(connection, creator, contract);
      EServer context = connection;
      context.getTrackedOrders().add(getLastResult());
      new OrderRouter(creator, contract, context, this).submit();
      logMessage("Order " + getLastResult() + " routed.", 4);
   }
}
