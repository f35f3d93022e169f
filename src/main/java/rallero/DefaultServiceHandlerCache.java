/*
 * Supplies a ServiceSession for each descriptor the base cache asks for, each one built with the
 * single ClientContext given at construction, through the overridable newHandler.
 */
package rallero;

import jconnection.service.ServiceDescriptor;

public class DefaultServiceHandlerCache extends ServiceHandlerCache {
   private final ClientContext clientContext;

   public DefaultServiceHandlerCache(ClientContext clientContext) {
      this.clientContext = clientContext;
   }

   protected ServiceSession newHandler(ServiceDescriptor type) {
      return new ServiceSession(type, this.clientContext);
   }

   @Override
   protected ServiceHandler createHandler(ServiceDescriptor type) {
      return this.newHandler(type);
   }
}
