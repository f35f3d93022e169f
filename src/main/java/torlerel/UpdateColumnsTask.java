package torlerel;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract2;

/**
 * Keeps the index capability that the server reported for each index, by id.
 */
public class UpdateColumnsTask {

   private final Map<Integer, IndexCapability> capabilities = new HashMap<Integer, IndexCapability>();

   public synchronized void setCapability(int id, IndexCapability capability) {
      capabilities.put(Integer.valueOf(id), capability);
   }

   public synchronized IndexCapability getCapability(int id) {
      return capabilities.get(Integer.valueOf(id));
   }

   /** The capability known for the contract, or null before it was loaded. */
   public IndexCapability getEntry(Contract2 contract) {
      return contract == null ? null : getCapability(contract.getConid());
   }
}
