/*
 * Receives the reply for one conId of a group and stores it as that group's price under that id.
 * On error it stores ErrorCodes.EMPTY, and either way it asks the batch whether everything has
 * arrived.
 */
package jalrotor.postexpiry;

import jclient.ErrorCodes;
import jclient.MarginListener;

import trader.common.data.StringListener;

import jutils.Logger;

class GroupDataCallback implements StringListener {

    final ContractGroup group;
    final Integer conId;
    final MarginListener callback;
	final MarginRequestBatch batch;
	
    GroupDataCallback(
		MarginRequestBatch batch, ContractGroup group,
		Integer conId, MarginListener callback)
	{
		this.batch = batch;
        this.group = group;
        this.conId = conId;
        this.callback = callback;
    }

   @Override 
   public void onContract(final ErrorCodes contract) {
      group.storePrice(conId.intValue(), contract);
      MarginRequestBatch.checkDone(batch, callback);
   }
    
    @Override 
    public void handleString(String data) {
        // Storing EMPTY still counts the id in the price map, which ContractGroup.isComplete
        // compares with the number of conIds.
        group.storePrice(conId.intValue(), ErrorCodes.EMPTY);
        Logger.logError(data);
        MarginRequestBatch.checkDone(batch, callback);
    }
}
