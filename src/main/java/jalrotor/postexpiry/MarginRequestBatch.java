/*
 * Drives the post-expiry data fetch. requestMargins sends a contract request for each group conId
 * and each ContractItem, each with a callback that stores the reply and calls checkDone. When
 * every group reports complete, the listener's onComplete receives this batch. getAllContracts
 * then builds labels, sorts the groups, and flattens their rows for the table.
 */
package jalrotor.postexpiry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;
import jclient.MarginListener;

public class MarginRequestBatch {

    private final List groups = new ArrayList();
    
    public void addGroup(ContractGroup group) {
        groups.add(group);
    }
    
    public int getGroupCount() {
        return groups.size();
    }
    
	private static final ClientApplication getManager() {
		return ClientApplication.getInstance();
	}
	
	public void requestMargins(MarginListener callback) {
    	int mode = AbstractChangeRow.mode;
        if (mode == 0) {
            // With no groups no request can ever call back, so completion is reported at once;
            // allGroupsComplete returns true for an empty list.
            if (groups.size() == 0) {
                notifyIfComplete(callback);
                return;
            }
		}
        
        int i;
        Iterator gconIds = null;
        // In mode 0 every conId of every group is requested with a GroupDataCallback; other modes
        // leave at the first group before sending anything.
        for (i = 0; i < groups.size(); ++i) {
			ContractGroup group = (ContractGroup)groups.get(i);
            gconIds = group.getConIds().iterator();
            if (mode != 0) break;
            
			while (gconIds.hasNext()) {
				Integer conId = (Integer)gconIds.next();
                
                getManager().getContractService().requestContract(conId.intValue(),
                    "ANYEXCH", "PostExpiryMargins",
                    new GroupDataCallback(this, group, conId, callback));
            }
        }

		// The label lets a non-zero mode leave both loops right after the first item request.
		contracts:
		for (i = 0; i < groups.size(); ++i) {
			ContractGroup group = (ContractGroup)groups.get(i);
			List contracts = group.getContracts();
			for (
                Iterator contractIterator = contracts.iterator();
                contractIterator.hasNext();
                ) {
				ContractItem contractItem = (ContractItem)contractIterator
				    .next();

				getManager().getContractService().requestContract(contractItem.getConId(),
                    "ANYEXCH", "PostExpiryMargins",
                    new ContractDataCallback(this, contractItem, callback));
                if (mode != 0) break contracts;
			}
            if (mode != 0) break contracts;
		}
    }

   private void notifyIfComplete(MarginListener callback) {
      if (allGroupsComplete()) {
         callback.onComplete(this);
      }
   }

   /**
    * Labels are built before sorting because GroupComparator compares labels. The groups list
    * itself is sorted in place. In non-zero modes an empty list is returned after the first label.
    */
   public List getAllContracts() {
    	int mode = AbstractChangeRow.mode;
    	
        List rv = new ArrayList();
        
        for (Iterator it = groups.iterator(); it.hasNext();) {
            ContractGroup group = (ContractGroup)it.next();
            group.buildLabel();
            if (mode != 0) return rv;
        }
        
        Collections.sort(groups, new GroupComparator(this));
        
        for (Iterator it = groups.iterator(); it.hasNext();) {
            ContractGroup group = (ContractGroup)it.next();
            rv.addAll(group.buildRows());
        }
        
        return rv;
    }
    
    /**
     * Mode 0 requires every group to be complete; other modes decide on the first group alone. No
     * groups means true.
     */
    private boolean allGroupsComplete() {
    	int mode = AbstractChangeRow.mode;
        for (Iterator it = groups.iterator(); it.hasNext();) {
            ContractGroup group = (ContractGroup)it.next();
            boolean complete = group.isComplete();
			if (mode == 0) {
				if (complete) {
					continue;
				}
				return false;
			}
            return complete;
        }
        return true;
    }
    
    /**
     * Entry point used by both callback types after each stored reply.
     */
    static void checkDone(MarginRequestBatch batch, MarginListener callback) {
        batch.notifyIfComplete(callback);
    }
}
