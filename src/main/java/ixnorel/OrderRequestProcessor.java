package ixnorel;

import jclient.ClientApplication;
import jclient.ContractDetailsListener;
import jclient.ContractRequest;
import jclient.RequestContext;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

import trader.common.tag.ColumnTag;

/**
 * Routes an outside program's order: finds its contract (in the contract cache, else through the
 * contract details), then hands it to routeContract.
 */
abstract class OrderRequestProcessor implements ContractDetailsListener {
   private final EServer context;
   private final ContractRequest request;
   protected final PendingOrder reporter;
   protected final TrackedOrders trackedEvents;

   OrderRequestProcessor(EServer context, ContractRequest request, ApplyFiltersTask helper) {
      this.context = context;
      this.request = request;
      this.reporter = helper.getPendingOrder();
      this.trackedEvents = context.getTrackedOrders();
   }

   protected static ClientApplication getClient() {
      return ClientApplication.getInstance();
   }

   protected EServer getContext() {
      return context;
   }

   protected ContractRequest getRequest() {
      return request;
   }

   /** Checks the order against the contract's details and sends it. */
   abstract void routeContract(SecurityDefinition securityDefinition);

   public void onBundle(Contract2 contract, RequestContext source) {
      process(contract, getClient(), source);
   }

   public void onError(ColumnTag e, String message) {
      reporter.reportError(message != null ? message : e.getText());
   }

   /** The contract details found: the first definition is routed; none is a failure. */
   void process(Contract2 result, ClientApplication client, RequestContext source) {
      if (result == null || result.isEmpty()) {
         handleFailure(client, "No security definition has been found for the request");
         return;
      }
      routeContract(result.get(0));
   }

   void handleFailure(ClientApplication client, String failure) {
      reporter.reportError(failure);
      trackedEvents.remove(reporter.getOrderId());
   }
}
