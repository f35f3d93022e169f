package torlerel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Contract2;

/**
 * Keeps the index capability that the server reported for each index, by id.
 */
public class UpdateColumnsTask {

   private final Map<Integer, IndexCapability> capabilities = new HashMap<Integer, IndexCapability>();

   private final List<IndexCapabilityListener> listeners = new CopyOnWriteArrayList<IndexCapabilityListener>();

   public void setCapability(int id, IndexCapability capability) {
      synchronized (this) {
         capabilities.put(Integer.valueOf(id), capability);
      }
      for (IndexCapabilityListener listener : listeners) {
         listener.onIndexCapability(id, capability);
      }
   }

   /** The listener hears the contract's capability when it arrives (at once if it is known). */
   public void load(Contract2 contract, IndexCapabilityListener listener) {
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }
      IndexCapability known = getEntry(contract);
      if (known != null) {
         listener.onIndexCapability(contract.getConid(), known);
      }
   }

   public void removeListener(IndexCapabilityListener listener) {
      listeners.remove(listener);
   }

   public synchronized IndexCapability getCapability(int id) {
      return capabilities.get(Integer.valueOf(id));
   }

   /** The capability known for the contract, or null before it was loaded. */
   public IndexCapability getEntry(Contract2 contract) {
      return contract == null ? null : getCapability(contract.getConid());
   }

   /** Sets the index capability of the contract, as if the server had sent it. */
   public void apply(jclient.ErrorCodes contract, IndexCapability capability) {
      setCapability(contract.getConid(), capability);
   }
}
