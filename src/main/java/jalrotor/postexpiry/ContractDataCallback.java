/*
 * Receives the reply to one contract request sent by MarginRequestBatch. It stores the result on
 * its ContractItem and then asks the batch whether every reply has arrived.
 */
package jalrotor.postexpiry;

import jclient.ErrorCodes;
import jclient.MarginListener;

import trader.common.data.StringListener;

import jutils.Logger;

class ContractDataCallback implements StringListener {

    final ContractItem contract;
    final MarginListener callback;
	final MarginRequestBatch batch;
	
    ContractDataCallback(
		MarginRequestBatch batch, ContractItem contract,
		MarginListener callback)
	{
		this.batch = batch;
        this.contract = contract;
        this.callback = callback;
    }

   @Override 
   public void onContract(final ErrorCodes data) {
      contract.setContract(data);
      MarginRequestBatch.checkDone(batch, callback);
   }
    
    @Override 
    public void handleString(String data) {
        // Storing EMPTY instead of leaving null matters, because ContractGroup.isComplete treats a
        // null contract as still pending. A failed request would otherwise hold the batch open
        // forever.
        contract.setContract(ErrorCodes.EMPTY);
        Logger.logError(data);
        MarginRequestBatch.checkDone(batch, callback);
    }
}
