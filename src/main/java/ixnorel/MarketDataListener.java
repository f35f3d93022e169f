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
 * Finds the contract of a market data request: the first definition found becomes the contract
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
      SecurityDefinition def = found.get(0);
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
