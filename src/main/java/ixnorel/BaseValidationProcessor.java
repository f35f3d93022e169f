package ixnorel;

import jsecdef.SecurityQuery;

/**
 * Checks a combo's definitions for a request of an outside program: the connection, the request
 * it works for, the combo, and the fallback used when the combo's details come another way.
 */
abstract class BaseValidationProcessor implements SecurityQuery.Handler {
   private final Connection connection;
   private final Configuration request;
   private final ComboContract contract;
   private final FallbackHandler fallback;

   BaseValidationProcessor(Connection connection, Configuration request, ComboContract contract, FallbackHandler fallback) {
      this.connection = connection;
      this.request = request;
      this.contract = contract;
      this.fallback = fallback;
   }

   Connection getConnection() {
      return connection;
   }

   Configuration getRequest() {
      return request;
   }

   ComboContract getContract() {
      return contract;
   }

   FallbackHandler getFallback() {
      return fallback;
   }

   /** The error goes to the program under the request's id. */
   void reportError(ErrorCode code) {
      connection.reportError(request.getId(), code, code.getText());
   }

   @Override
   public String toString() {
      return "request=" + request.getId() + " contract=" + contract;
   }
}
