/*
 * Checks a combo contract against the security definitions carried by a query and, when the
 * connection is not active, asks for combo leg details of the one matching definition. process
 * holds both this processor's monitor and the connection's while it sorts wrapped definitions and
 * binary-searches them for the contract. It reports NO_DEFINITIONS or COMBO_LEG_FAILED through the
 * inherited reportError. updateComboLeg, reached by other package classes through the static
 * applyComboLeg, sends the inherited request, may cancel it on an active connection and passes
 * fallback details to the connection.
 */
package ixnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.ClientApplication;
import jclient.ClientMessage;

import jalrorio.ComboLegRequest;

import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionList;
import jsecdef.SecurityQuery;

import jutils.MessageBuffer;
import jutils.ResultCollector;

public class ComboValidationProcessor extends BaseValidationProcessor {

   public ComboValidationProcessor(final Connection connection,
                                   final Configuration configuration,
                                   final ComboContract contract) {
      // Passing a null fallback means updateComboLeg later skips its fallback step for processors
      // built this way.
      this(connection, configuration, contract, null);
   }

   public ComboValidationProcessor(final Connection connection,
                                   final Configuration configuration,
                                   final ComboContract contract,
                                   final FallbackHandler fallback) {
      super(connection, configuration, contract, fallback);
   }

   /**
    * Looks up the contract among the query's security definitions and, while
    * the connection is not active, requests the combo leg details for the
    * matching definition.
    *
    * @param query   SecurityQuery message.
    * @param client  Client application instance.
    * @param message Client message.
    */
   @Override
   public synchronized void process(final SecurityQuery query,
                                    final ClientApplication client,
                                    final ClientMessage message) {

      final Connection exchange = getConnection();
      final ComboContract contract = getContract();

      // The method is already synchronized on this processor; locking the connection as well
      // serializes this lookup with any other code that synchronizes on the same connection
      // object.
      synchronized (exchange) {

         final SecurityDefinitionList definitions = query.getDefinitions();
         final int size = definitions.size();

         // An empty definition list ends processing here, before the connection state is read, so
         // COMBO_LEG_FAILED is never reported for an empty query.
         if (size < 1) {
            reportError(ErrorCode.NO_DEFINITIONS);
            return;
         }

         final boolean isActive =
               exchange.isActive();

         //
         // The connection is not active; find the contract's definition
         // and request its combo leg details.
         //
         if (!isActive) {
            if (contract.isComboLeg()) {
               reportError(ErrorCode.COMBO_LEG_REQUIRED);
            }
            final List<SecurityEntry> entries = new ArrayList<SecurityEntry>();
            final MessageBuffer messageBuffer = new MessageBuffer();
            final ResultCollector callback = new ResultCollector(messageBuffer);
            final ResultCallback resultCallback = new ResultCallback(this,
                                                                     callback);
            for (SecurityDefinition secDefinition : definitions) {
               SecurityEntry entry = new SecurityEntry(secDefinition,
                                                       resultCallback);
               entries.add(entry);
            }
            // Sorted so that the contract's entry can be found by binary search.
            Collections.sort(entries);
            // The probe wraps the contract with the same callback; binarySearch gives the matching
            // entry's index, or a negative value when no entry compares equal, and is only
            // meaningful because the list was sorted by the same ordering.
            int index = Collections.binarySearch(entries, new SecurityEntry(
                  contract,
                  resultCallback));
            // A hit issues the request and returns, skipping the failure log and COMBO_LEG_FAILED
            // that follow for a miss.
            if (index >= 0) {
               final SecurityEntry entry = entries.get(index);
               // The request gets a new list holding only the matched definition, not every
               // definition of the query.
               final SecurityDefinitionList list = new SecurityDefinitionList();
               list.add(entry.getDefinition());
               final PriorityComparator completionLatch = new PriorityComparator(
                     this, contract);
               final ComboLegRequest request =
                     new ComboLegRequest(list, completionLatch);
               request.execute();
               return;
            }
            exchange.logMessage("Unable set the combo leg details for - " +
                                contract, 2);
            reportError(ErrorCode.COMBO_LEG_FAILED);
         }
      }
   }

   private void updateComboLeg(final CompletionLatch latch, boolean isActive) {

      getRequest().send(latch);

      // Cancellation happens only on an active connection, and only if the connection still holds
      // a request with this request's id.
      if (isActive) {
         if (getConnection().hasRequest(getRequest().getId())) {
            getConnection().cancelRequest(getRequest().getId());
         }
      }

      final FallbackHandler fallback = getFallback();
      // The fallback is null for processors built with the three-argument constructor, so no
      // update is sent for them.
      if ((fallback != null)) {
         getConnection().update(getFallback().getRequest().getDetails());
      }
   }

   @Override
   public String toString() {
      final StringBuffer buffer = new StringBuffer();
      buffer.append(" EComboValidationProcessorICS::[");
      buffer.append(super.toString());
      buffer.append(" ]");
      return buffer.toString();
   }

   // Gives other classes of the package access to updateComboLeg.
   static void applyComboLeg(final ComboValidationProcessor processor,
                             final CompletionLatch latch,
                             final boolean isActive) {
      processor.updateComboLeg(latch, isActive);
   }
}
