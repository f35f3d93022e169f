package torlerel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The index capabilities the server sent, by contract id; listeners hear each one as it arrives.
 */
public class IndexCapabilityService {
   private final Map<Integer, IndexCapability> capabilities = new HashMap<Integer, IndexCapability>();
   private final List<IndexCapabilityListener> listeners = new CopyOnWriteArrayList<IndexCapabilityListener>();

   public void addListener(IndexCapabilityListener listener) {
      listeners.add(listener);
   }

   public void removeListener(IndexCapabilityListener listener) {
      listeners.remove(listener);
   }

   /** The capability of the contract id, or null while the server has sent none. */
   public synchronized IndexCapability getIndexCapability(int id) {
      return capabilities.get(id);
   }

   public void onIndexCapability(int id, IndexCapability type) {
      synchronized (this) {
         capabilities.put(id, type);
      }
      for (IndexCapabilityListener listener : listeners) {
         listener.onIndexCapability(id, type);
      }
   }
}
