package torlerel;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * The index capabilities the server sent, asked by contract: whether an index's own (native)
 * ticks can be had.
 */
public class TickCapabilityRegistry extends IndexCapabilityService {

   /** The capability of the contract, or null while the server has sent none. */
   public IndexCapability getIndexCapability(ErrorCodes contract) {
      return ErrorCodes.isInvalid(contract) ? null : getIndexCapability(contract.getConid());
   }

   /** Native ticks are there when the exchange's own value is among the index's capabilities. */
   public boolean isNativeAvailable(ErrorCodes contract, KeepAlivePreference preference) {
      IndexCapability capability = getIndexCapability(contract);
      return capability == IndexCapability.NATIVE || capability == IndexCapability.CALCULATED_AND_NATIVE;
   }
}
