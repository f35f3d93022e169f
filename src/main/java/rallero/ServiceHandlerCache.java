/*
 * Keeps one ServiceHandler per ServiceDescriptor in a concurrent map, with new ones built by the
 * subclass's createHandler. drain hands back the stored handlers and empties the map.
 */
package rallero;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jconnection.service.ServiceDescriptor;

public abstract class ServiceHandlerCache {
   private final ConcurrentMap handlers = new ConcurrentHashMap();

   protected abstract ServiceHandler createHandler(ServiceDescriptor type);

   public ServiceHandler getOrCreate(ServiceDescriptor type) {
      // A handler is built on every call. putIfAbsent keeps whichever handler was stored first, so
      // concurrent callers all get that one and the extra is dropped.
      ServiceHandler handler = this.createHandler(type);
      ServiceHandler existing = (ServiceHandler)this.handlers.putIfAbsent(type, handler);
      return existing != null ? existing : handler;
   }

   public boolean contains(ServiceDescriptor type) {
      return this.handlers.containsKey(type);
   }

   public ServiceHandler[] drain() {
      // The handlers are copied before clear(), so contains returns false afterwards until
      // getOrCreate runs again.
      ServiceHandler[] result = (ServiceHandler[])this.handlers.values().toArray(new ServiceHandler[0]);
      this.handlers.clear();
      return result;
   }
}
