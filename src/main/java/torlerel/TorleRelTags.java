package torlerel;

import jclient.ErrorCodes;

/**
 * Tick tags by the kind of contract they apply to: the tape tag marks each trade of an index with
 * how the server gets its value.
 */
public class TorleRelTags {
   public static final TorleRelTags TAPE_TAG = new TorleRelTags();

   /** The tape tag applies to an index contract. */
   public boolean isApplicable(ErrorCodes contract, AbstractTorleRelTag.OverrideValidityCheck check) {
      return !ErrorCodes.isInvalid(contract) && (contract.isIndex() || contract.getType() != null && contract.getType().isIndex());
   }
}
