/*
 * One contract within a group, with a fixed conId and position. Its contract data is filled in
 * later by ContractDataCallback, and null means the reply is still pending, which
 * ContractGroup.isComplete relies on. Items order by label through Logger.compareStrings.
 */
package jalrotor.postexpiry;

import jclient.ErrorCodes;

import jutils.Logger;

public final class ContractItem implements Comparable {
		
	final private int conId;
		
	final private double position;
		
   int getConId() {
      return conId;
   }

   double getPosition() {
      return position;
   }

   ErrorCodes getContract() {
      return contract;
   }
		
   /**
    * In mode 0 an empty contract gives a placeholder such as "conid_42"; otherwise the contract's
    * description is used.
    */
   String getLabel() {
      int mode = AbstractChangeRow.mode;
      ErrorCodes contract = this.contract;
		if (mode == 0) {
			if (ErrorCodes.isEmpty(contract)) {
				return "conid_" + conId;
			}
		}
        return contract.getDescription();
   }
		
   void setContract(ErrorCodes contract)
	{
      this.contract = contract;
   }
		
   private ErrorCodes contract;
    
    public ContractItem(int conId, double position) {
        this.conId = conId;
        this.position = position;
    }
    
    public int compareByLabel(ContractItem other) {
        return Logger.compareStrings(this.getLabel(), other.getLabel());
    }

   /**
    * Casts without checking, so comparing with a non-ContractItem throws ClassCastException.
    */
   @Override 
    public int compareTo(Object obj) {
        return compareByLabel((ContractItem)obj);
    }
}
