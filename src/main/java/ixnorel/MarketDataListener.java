package ixnorel;

import jclient.ClientApplication;
import jclient.ContractDescriptor;
import jclient.ContractDetailsListener;
import jclient.ErrorCodes;
import jclient.RequestContext;

import jfix.SecurityType;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

/**
 * Finds the contract of a market data request: the first definition found of the request's expiry, strike and right becomes the contract
 * (the session's own when it streams that contract already; an option with its underlying stock),
 * and the request's market data starts on it; none found is the request's error.
 */
class MarketDataListener implements ContractDetailsListener {
   private final Connection connection;
   private final ContractDescriptor desc;
   private final MessageHandler request;

   MarketDataListener(Connection connection, ContractDescriptor desc, MessageHandler request) {
      this.connection = connection;
      this.desc = desc;
      this.request = request;
   }

   public void onBundle(Contract2 found, RequestContext source) {
      SecurityDefinition def = null;
      for (int i = 0; i < found.size() && def == null; i++) {
         if (named(found.get(i))) {
            def = found.get(i);
         }
      }
      if (def == null) {
         onError(null, null);
         return;
      }
      ErrorCodes contract = ClientApplication.getInstance().getContracts().find(def.getConid());
      if (contract == null) {
         contract = new ErrorCodes();
         contract.setDefinition(def);
         contract.setSymbol(def.getSymbol());
         contract.setSecurityType(def.getSecType());
      }
      if (def.getSecType() != null && def.getSecType().isOption() && contract.getUnderlying() == null && def.getUnderlying() != null) {
         contract.setUnderlying(underlying(def));
      }
      request.processMessage(contract);
   }

   /** A definition of the request's expiry, strike and right, where the request names them. */
   private boolean named(SecurityDefinition def) {
      String expiry = desc.getExpiry();
      return (expiry == null || expiry.length() == 0 || expiry.equals(def.getExpiration()))
            && (desc.getStrike() == 0 || desc.getStrike() == def.getStrike())
            && (desc.getRight() == null || desc.getRight() == jfix.OptionRight.NONE || desc.getRight() == jfix.OptionRight.fromCode(def.getRight()));
   }

   /** The option's underlying stock: the session's own when it streams it, else asked for now. */
   private static ErrorCodes underlying(SecurityDefinition option) {
      for (ErrorCodes c : ClientApplication.getInstance().getContracts().getContracts()) {
         if (option.getUnderlying().equals(c.getSymbol()) && c.getSecType() == SecurityType.STOCK) {
            return c;
         }
      }
      SecurityDefinition def = new SecurityDefinition();
      def.setSymbol(option.getUnderlying());
      def.setSecType(SecurityType.STOCK);
      def.setExchange("SMART");
      def.setCurrency(option.getCurrency());
      ErrorCodes stock = new ErrorCodes();
      stock.setDefinition(def);
      stock.setSymbol(def.getSymbol());
      stock.setSecurityType(SecurityType.STOCK);
      ClientApplication.getInstance().subscribe(new ErrorCodes[] { stock });
      return stock;
   }

   public void onError(trader.common.tag.ColumnTag e, String message) {
      connection.reportError(request.getLastResult(), ErrorCode.NO_DEFINITIONS, ErrorCode.NO_DEFINITIONS.getText() + " " + desc.getSymbol());
      connection.cancel(request.getLastResult());
   }
}
