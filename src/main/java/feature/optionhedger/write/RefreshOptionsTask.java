/*
 * Re-queries only the options whose conids are in the given set and carries the call and put
 * selections and the quantity over from matching rows already in the model. New rows without a
 * match are kept only if setOption accepts them. done() removes every returned conid from the set
 * and passes the rows plus the remaining conids to the model's updateRows.
 */
package feature.optionhedger.write;

import feature.selector.TristateCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.ErrorCodes;

import talrenex.OptionQuery;

import jutils.Logger;
import jutils.thread.BackgroundTask;

/**  
 * Task for refreshing the option rows whose conids are passed in a set.
 */

class RefreshOptionsTask extends BackgroundTask {
	
	/**
	 * Mutated in done(): each returned row's conid is removed, so the caller's set ends up holding
	 * only the conids the query did not return. A set that does not support removal throws there.
	 */
	final Set conIds;
	final WriteOptions owner;
	
	RefreshOptionsTask(WriteOptions owner, Set conIds) {
		this.owner = owner;
		this.conIds = conIds;
	}
	
	@Override
	protected Object doInBackground() throws Exception {
		return refreshOptions();
	}

	/**
	 * Queries the options again and takes over the selections of the existing rows.
	 */
	
	protected List refreshOptions() throws Exception {
			
		OptionQuery query = WriteOptions.getOptionQuery(owner);
		// '1' when all rights are selected, else '0'
		int right = WriteOptions.getCriteria(owner).isAllRights() ? '1' : '0';
		
		List options = query.queryOptions(
									(char) right, 
									new Range(WriteOptions.getCriteria(owner).getStrikeMin(), WriteOptions.getCriteria(owner).getStrikeMax()),
									new Range(WriteOptions.getCriteria(owner).getExpiryMin(), WriteOptions.getCriteria(owner).getExpiryMax()),
									conIds
								  );

		WriteOptions.resetOptionData(owner);
		WriteOptions.updateOptionData(owner, options);
		
		for(Iterator it=options.iterator(); it.hasNext();) {
			OptionRow newOption = (OptionRow) it.next();
			ErrorCodes ec = newOption.getContract();
			// Rows are matched by conid against the current model. A new contract whose setOption
			// fails is dropped through the iterator, so the query's list must support removal.
			OptionRow oldOption = WriteOptions.getModel(owner).findRow(ec.getConid());
			if (oldOption != null) {
				newOption.setCallState(oldOption.getCallSelection());
				newOption.setPutState(oldOption.getPutSelection());
				newOption.setQuantity(oldOption.getQuantity().getValue());
				TristateCheckBox.State callState = oldOption.getCallState();
				// A PARTIAL state is carried over through copyCallState or copyPutState from the
				// old row instead of being set as an enum value.
				if (callState != TristateCheckBox.State.PARTIAL) {
					newOption.setCallState(callState);
				} else {
					newOption.copyCallState(oldOption);
				}
				TristateCheckBox.State putState = oldOption.getPutState();
				if (putState != TristateCheckBox.State.PARTIAL) {
					newOption.setPutState(putState);
				} else {
					newOption.copyPutState(oldOption);
				}
			} else if (!WriteOptions.setOption(owner, ec, newOption)) {
				it.remove();
			}
		}
		Collections.sort(options);
		return options;
	}
    

	
	@Override
	protected void done() {
		// Starts empty so that a failed query leaves every conid in the set. For example, set
		// {1,2,3} with rows for 1 and 3 gives updateRows(rows, {2}).
		List rows = new ArrayList();
		try {
			rows = (List)get();

		} catch(Exception e) {
			Logger.error(e);
		}
		
		for (Iterator iter = rows.iterator(); iter.hasNext();) {
			OptionRow row = (OptionRow) iter.next();
			conIds.remove(row.getContract().getConid());
		}
		WriteOptions.getModel(owner).updateRows(rows, conIds);
		
		WriteOptions.fireOptionsUpdated(owner);
		WriteOptions.setBusy(WriteOptions.getOptionsTrl(owner), false);
	}


	
}
