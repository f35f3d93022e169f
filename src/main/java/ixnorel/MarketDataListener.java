package ixnorel;

import jclient.ClientApplication;
import jclient.ContractDescriptor;
import jclient.ContractDetailsListener;
import jclient.ErrorCodes;
import jclient.RequestContext;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

/**
 * Finds the contract of a market data request: the first definition found becomes the contract
 * (the session's own when it streams that contract already), and the request's market data starts
 * on it; none found is the request's error.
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
      request.processMessage(contract);
   }

   public void onError(trader.common.tag.ColumnTag e, String message) {
      connection.reportError(request.getLastResult(), ErrorCode.NO_DEFINITIONS, ErrorCode.NO_DEFINITIONS.getText() + " " + desc.getSymbol());
      connection.cancel(request.getLastResult());
   }
}
